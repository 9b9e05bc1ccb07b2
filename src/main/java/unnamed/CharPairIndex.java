package unnamed;

public class CharPairIndex {
    private char first;
    private char second;
    private int index;

    public CharPairIndex(char first, char second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * Returns the stored index if both characters match, otherwise -1.
     */
    public int indexOf(char search1, char search2) {
        if (first == search1 && second == search2) {
            return index;
        } else {
            return -1;
        }
    }
}
