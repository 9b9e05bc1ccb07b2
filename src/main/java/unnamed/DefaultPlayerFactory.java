/*
 * Creates JMF players through Manager and closes them. It tells an optional
 * PlayerLifecycleListener after each creation and before each close.
 */
package unnamed;

import java.io.IOException;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;

public class DefaultPlayerFactory implements PlayerFactory
{
  private PlayerLifecycleListener listener;

  public Player createPlayer(MediaLocator locator) throws IOException, NoPlayerException
  {
    Player player = Manager.createPlayer(locator);
    notifyCreated(player);
    return player;
  }

  public void releasePlayer(Player player)
  {
    // The listener hears of the detach while the player is still open, because close is called
    // only after it.
    notifyClosed(player);
    player.close();
  }
  protected void notifyCreated(Player player)
  {
    if(listener != null)
    {
      listener.onPlayerAttached(player);
    }
  }

  protected void notifyClosed(Player player)
  {
    if(listener != null)
    {
      listener.onPlayerDetached(player);
    }
  }
}
