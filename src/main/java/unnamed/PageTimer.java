package unnamed;

import title.StartupLogicXlet;

public class PageTimer extends ChainedItem
implements Listener
{
    StartupLogicXlet startup;

    public PageTimer(int pageId, StartupLogicXlet startupApp)
      {
          super(pageId);
          startup = startupApp;
      }

    /**
     * Schedules this listener to be called after 1500 ms.
     */
    public void playbackStarted() {
        startup.postDelayed(1500L, this);
    }
    
    /**
     * Called when the 1500 ms timer expires: pushes the language menu unless it is already showing.
     */
    public void onExpired()
    {
      if(!startup.languageMenu.isShowing()) {
        startup.pushPage(startup.languageMenu);}

    }
}
