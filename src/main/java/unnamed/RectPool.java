/*
 * Growable list of reused BoundingBox objects: clear only resets the count, and add overwrites the
 * next stored box instead of allocating a new one.
 */
package unnamed;

class RectPool {

    private int count = 0;
    private BoundingBox[] rects;

    RectPool() {
        this.rects = new BoundingBox[20];

        for (int i = 0; i < this.rects.length; ++i) {
            this.rects[i] = new BoundingBox(0, 0, 0, 0);
        }

    }

    /**
     * After clear, later adds overwrite boxes that get returned earlier, so callers must not keep
     * them across a clear.
     */
    public void add(int minX, int minY, int maxX, int maxY) {
        this.ensureCapacity(this.count + 1);
        BoundingBox box = this.rects[this.count];
        box.minX = minX;
        box.minY = minY;
        box.maxX = maxX;
        box.maxY = maxY;
        ++this.count;
    }

    public void clear() {
        this.count = 0;
    }

    public BoundingBox get(int index) {
        if (index >= 0 && index < this.size()) {
            return this.rects[index];
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public int size() {
        return this.count;
    }

    public boolean isEmpty() {
        return this.count == 0;
    }

    /**
     * Grows to needed plus 5 once needed reaches the array length; with 20 slots, adding the 20th
     * box grows the array to 25.
     */
    private void ensureCapacity(int needed) {
        if (this.rects.length <= needed) {
            BoundingBox[] grown = new BoundingBox[needed + 5];
            System.arraycopy(this.rects, 0, grown, 0, this.rects.length);
            for (int i = this.rects.length; i < grown.length; ++i) {
                grown[i] = new BoundingBox(0, 0, 0, 0);
            }

            this.rects = grown;
        }
    }

}
