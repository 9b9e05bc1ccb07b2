package unnamed;

import javax.media.Player;

/**
 * Interface implemented by classes interested in observing player lifecycle
 * events.
 */
public interface PlayerLifecycleListener {
    /**
     * Invoked when a player is attached.
     *
     * @param attachedPlayer the attached player
     */
    void onPlayerAttached(Player attachedPlayer);

    /**
     * Invoked when a player is detached.
     *
     * @param detachingPlayer the player being detached
     */
    void onPlayerDetached(Player detachingPlayer);
}
