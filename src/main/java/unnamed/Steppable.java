/*
 * Contract for timed actions that can be started, stopped, advanced and asked for their length.
 */
package unnamed;

public interface Steppable {

    void start();

    void stop();

    void update(int delta, int mediaMillis);

    boolean isDone();

    int getDuration();
}
