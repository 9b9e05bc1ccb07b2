/*
 * Called by TimerQueue when a timer scheduled through AppXlet.postDelayed expires.
 */
package unnamed;

public interface Listener
{
    void onExpired();
}
