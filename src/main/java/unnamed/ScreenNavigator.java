/*
 * Base xlet that keeps a chain of pages linked through parent references, routes remote keys to
 * the right handler and runs one Steppable controller at a time on the shared renderer. Every page
 * change first clears the controller, so a running exit or transition is stopped before the next
 * page acts.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.tv.service.SIManager;
import javax.tv.service.Service;
import javax.tv.service.selection.ServiceContext;
import javax.tv.service.selection.ServiceContextFactory;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;

public abstract class ScreenNavigator extends AppXlet
{
  public NavItem menuPage;
  public NavItem rootPage;
  public NavButtons popupOverlay;
  public PlayState subInput;
  public MenuController mainInput;
  protected NavItem currentPage;
  protected RemoteKeyHandler popupInput;
  private Steppable currentController;
  boolean paused;
  protected static final RegisterAccess registers;
  public static final boolean profile2;

  protected abstract void onRelease();
  protected abstract void onStart();


  public void keyPressed(KeyEvent event)
  {
    int keyCode = event.getKeyCode();
    // Handlers are tried in the order main, popup, sub, then current page; only the popup handler
    // still receives keys while ButtonMenu reports busy.
    if(mainInput != null && mainInput.isCurrent() && !isBusy())
    {
      mainInput.handleKey(keyCode);
      return;
    }
    if(popupInput != null && popupInput.isCurrent())
    {
      popupInput.handleKey(keyCode);
      return;
    }
    if(subInput != null && subInput.isCurrent() && !isBusy())
    {
      subInput.handleKey(keyCode);
      return;
    }
    if(currentPage != null && !isBusy())
      currentPage.handleKey(keyCode);
  }

  public abstract void onShow();

  public NavItem getCurrentPage()
    { return this.currentPage; }

  public void setPage(NavItem page)
  {
    setController(null);
    clearPage();
    this.currentPage = page;
    this.currentPage.show();
  }

  public void pushPage(NavItem page)
  {
    if(this.currentPage != null)
      this.currentPage.disableButtons();
    setController(null);
    // The previous page becomes the parent, which popPage and resetPageHistory follow back.
    page.setParent(this.currentPage);
    this.currentPage = page;
    this.currentPage.showFromStart();
  }

  public void popPage()
  {
    if(this.currentPage == null)
      return;
    setController(null);
    this.currentPage.suspend();
    this.currentPage = this.currentPage.getParent();
    if(this.currentPage != null)
      this.currentPage.enableButtons();
  }

  public void clearPage()
  {
    if(this.currentPage == null)
      return;
    setController(null);
    // Only the current page exits; its parents are not visited.
    this.currentPage.exit();
    this.currentPage = null;
  }

  public void resetPageHistory()
  {
    if(this.currentPage == null)
      return;
    setController(null);
    SequenceNode sequence = new SequenceNode(super.renderer);
    // Walks from the current page up through its parents, chaining each page's exit into one
    // sequence, which then runs as the controller.
    while(this.currentPage != null)
    {
      this.currentPage.addExitTo(sequence);
      this.currentPage = this.currentPage.getParent();
    }
    setController(sequence);
    this.currentPage = null;
  }

  public void setController(Steppable newController)
  {
    // The old controller is stopped before the new one starts, so the two do not run together.
    if(this.currentController != null)
      this.currentController.stop();
    this.currentController = newController;
    if(this.currentController != null)
      this.currentController.start();
  }

  public void resetSubInput()
    { this.subInput.onResume(); }

  public abstract void onHide();

  public void tuneToService(int titleNumber)
  {
    try {
      SIManager manager = SIManager.createInstance();
      // Any failure in lookup or selection is printed and otherwise ignored.
      Service service = manager.getService(new BDLocator(null, titleNumber, -1));
      ServiceContext sc = ServiceContextFactory.getInstance().getServiceContext(super.xletContext);
      sc.select(service);
    } catch(Exception e)
      { e.printStackTrace(); }
  }

  public void redraw()
  {
    super.renderer.step(0);
    super.renderer.flush();
  }

  public boolean isBusy()
    { return ButtonMenu.isBusy(); }

  static
  {
    registers = RegisterAccess.getInstance();
    // Both values are read once when the class loads; profile2 does not follow later register
    // changes.
    profile2 = PlayerRegisters.isProfile2();
    
  }
}
