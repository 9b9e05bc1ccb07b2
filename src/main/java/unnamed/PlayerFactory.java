package unnamed;

import javax.media.MediaLocator;
import javax.media.Player;

public interface PlayerFactory {

    Player createPlayer(MediaLocator locator);

    void releasePlayer(Player player);
}
