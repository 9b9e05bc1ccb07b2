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

    public void stop()
    {
      if(this.getNext()==null) {
      startup.showStartTitle();}
      else {
      super.stop();}
      
    }
}
