/*
 * A view whose integer state can be set and read back.
 */
package unnamed;

public interface StatefulView {

    void setState(int state);

    int getState();
}
