package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;

import org.havi.ui.event.HRcCapabilities;

/**
 * Pop-up menu controller used during movie playback. It opens and closes the
 * disc menu and the home-button page and keeps the playback settings in step
 * with the general purpose registers.
 */
public class MenuController extends PlaybackSettings implements Listener
{
  protected ScreenNavigator navigator;
  protected NavItem discMenu;
  protected NavItem homeButton;
  protected boolean menuActive;

  public MenuController(int id, ScreenNavigator navigator, NavItem discMenu, NavItem homeButton)
  {
    super(id);
    this.navigator = navigator;
    this.discMenu = discMenu;
    this.homeButton = homeButton;
  }

  /**
   * Whether the menu is active: set in playbackStarted, cleared in playbackStopping and
   * playbackEnded.
   */
  public boolean isLive()
  {
    return menuActive;
  }

  /**
   * Closes the disc menu if it is showing, then closes the home-button page
   * when it is showing or opens it otherwise.
   */
  public void toggleHomePage()
  {
    if(homeButton == null) return;

    if(discMenu != null && discMenu.isShowing()) {
      navigator.clearPage(); }

    if(homeButton.isShowing())
    {
      if(navigator.getCurrentPage() ==
          navigator.rootPage)
        {
          navigator.resetPageHistory();
        }
      else
        navigator.popPage();
    }
    else
    {
      showHomePage();
    }
  }

  /**
   * Applies the values of GPR 512 and GPR 516 to the playback.
   */
  public void playbackStarting()
  {
    PlaybackManager.selectAudioStream(BdRegisters.getGpr512());
    PlaybackManager.selectSubtitleStream(BdRegisters.getGpr516());
  }

  public void playbackStarted() {
    menuActive = true;
    super.playbackStarted();
    PlaybackManager.selectSubtitleStream(BdRegisters.getGpr516());
    PlaybackManager.setSubtitling(BdRegisters.isGpr515Set());
    PlaybackManager.setSubtitling(BdRegisters.isGpr515Set());
  }
    

    public void playbackStopping() {
	saveState();
    closeMenu();
    menuActive = false;
  }

  public void playbackEnded() {
    closeMenu();
    PlaybackManager.setRate(1.0f);
    menuActive = false;
    super.playbackEnded();
  }

  /**
   * Called when the 30 s timer expires: closes the pages, then shows the disc
   * menu again when paused on the main playlist.
   */
  public void onExpired() {
    resetPages();
    showDiscMenuIfPaused();
  }

  /**
   * Stores the new audio stream number in GPR 512.
   */
  public void audioStreamChanged(int stream) {
    BdRegisters.setGpr512(stream);

  }

  public void subtitlingChanged(int stream, boolean on) {
    BdRegisters.setGpr516(stream);
    BdRegisters.setGpr515(on);
}

  /**
   * Updates the home-button page from the playback rate, or shows or hides
   * the disc menu when the home-button page is not showing.
   */
  public void rateChanged()
  {
    if(discMenu == null) return;

    // If home-button overlay is showing, update toggle state and return
    if(homeButton.isShowing())
    {
      if(PlaybackManager.getRate() == 0.0f)
          ((ToggleView) homeButton.host).setAltFrame(true);
      else
          ((ToggleView) homeButton.host).setAltFrame(false);
      return;
    }

    if(discMenu!=null)
    {
      if (PlaybackManager.getRate()==1) 
       navigator.popPage();
      else if (!discMenu.isShowing())
       navigator.pushPage(discMenu);
    }
  }

  /**
   * Handles a remote key while the menu is active: the green key calls
   * {@code navigator.onShow()}, the pop-up menu key (461) and Up while the
   * home-button page is hidden toggle the menu, other keys go to the current page.
   */
  public void handleKey(int keyCode)
  {
    if(!menuActive) return;

    if(!isGreenKey(keyCode))
    {
      if (keyCode==461) 
      toggleHomePage();
      else {if (keyCode==KeyEvent.VK_UP && !this.homeButton.isShowing()) 
          { toggleHomePage(); } 
	    
            else if (navigator.getCurrentPage()!= null) 
              navigator.getCurrentPage().handleKey(keyCode);}
    }
    else
    navigator.onShow();


    if(this.homeButton.isShowing()) {
      navigator.postDelayed(30000L, this); }
    else
    navigator.cancel(this);
    showDiscMenuIfPaused();
  }

  /**
   * Pushes the disc menu when nothing is showing, playback is not at normal
   * rate and the main play list is playing.
   */
  protected void showDiscMenuIfPaused()
  {
   
    if((!this.homeButton.isShowing()) && (PlaybackManager.getRate()!=1)
    && (!this.discMenu.isShowing()) && PlaybackManager.getPlayListId()==getId())
    {
      this.navigator.pushPage(this.discMenu);}
    
  }

    /**
     * Returns true if the remote-control key is the green colour key.
     *
     * @param keyCode  the remote-control key code
     * @return true if the key is green
     */
  protected boolean isGreenKey(int keyCode)
  {
    try
    { return HRcCapabilities.getRepresentation(keyCode).getColor() != null &&
                Color.green.equals(HRcCapabilities.getRepresentation(keyCode).getColor());
    }
    catch (Exception e)
    { return false;
    }
  }

  private void showHomePage() {
    navigator.pushPage(homeButton);
    navigator.postDelayed(30000L, this);
  }

  private void closeMenu() {
    if (navigator.popupOverlay != null) {
      navigator.popupOverlay.stop();
    }
    navigator.cancel(this);
    navigator.clearPage();
  }

/**
 * Cancels this listener's timer and clears any page history.
 */
  public void resetPages() {
    navigator.cancel(this);
    if (navigator.getCurrentPage() != null) {
      navigator.resetPageHistory();
    }
  }
}
