/*
 * When playback ends, shows the start title if no item is chained next; otherwise defers to the
 * superclass.
 */
package unnamed;

import title.StartupLogicXlet;

public class StartupTimer extends ChainedItem
{
    StartupLogicXlet startup;
    
    public StartupTimer(int pageId, StartupLogicXlet startupApp)
    {
      super(pageId);
      startup = startupApp;
    }

    public void playbackEnded()
    {
      if(this.getNext()==null) {
      startup.showStartTitle();}
      else {
      super.playbackEnded();}
      
    }
}
