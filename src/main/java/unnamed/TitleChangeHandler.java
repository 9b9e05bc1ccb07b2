package unnamed;

import java.rmi.Remote;

/**
 * Bound over IXC as "TitleChangeHandler" by PlaybackManager.init and unbound on release.
 */
class TitleChangeHandler implements Remote {
}
