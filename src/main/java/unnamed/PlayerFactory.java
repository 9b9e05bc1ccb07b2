/*
 * Supplies JMF players for media locators and takes them back; AppXlet passes one to
 * PlaybackManager.init.
 */
package unnamed;

import java.io.IOException;

import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;

public interface PlayerFactory {

    Player createPlayer(MediaLocator locator) throws IOException, NoPlayerException;

    void releasePlayer(Player player);
}
