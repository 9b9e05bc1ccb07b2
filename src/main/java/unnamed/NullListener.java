/*
 * Listener whose expiry does nothing, for use where a listener is required but no action is.
 */
package unnamed;

public class NullListener implements Listener {
    public void onExpired() {
    }
}
