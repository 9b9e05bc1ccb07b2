package unnamed;

/**
 * Primary action of a ButtonMenu that is told the selected index before it starts.
 */
public interface Selector {

    void setSelection(int index);
}
