/*
 * Holds one ordered character pair and its advance, and returns the advance only for an exact
 * match.
 */
package unnamed;

public class CharPairIndex {
    private char first;
    private char second;
    private int advance;

    public CharPairIndex(char first, char second, int advance) {
        this.first = first;
        this.second = second;
        this.advance = advance;
    }

    /**
     * Returns the stored advance if both characters match, otherwise -1.
     */
    public int advanceFor(char search1, char search2) {
        // Order matters: the pair ('a','b') with advance 3 gives 3 for ('a','b') and -1 for
        // ('b','a').
        if (first == search1 && second == search2) {
            return advance;
        } else {
            return -1;
        }
    }
}
