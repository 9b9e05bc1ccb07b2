/*
 * Mutable rectangle stored as min and max corners, with an overlap test and a grow-to-include
 * operation.
 */
package unnamed;

class BoundingBox {

    int minX;
    int minY;
    int maxX;
    int maxY;

    BoundingBox(int minX, int minY, int maxX, int maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    /**
     * Edges that only touch do not count: a box spanning 0 to 10 against a range starting at 10
     * gives false.
     */
    boolean intersects(int x1, int y1, int x2, int y2) {
        return this.minX < x2 && this.maxX > x1 && this.minY < y2 && this.maxY > y1;
    }

    void expand(int x1, int y1, int x2, int y2) {
        this.minX = Math.min(this.minX, x1);
        this.minY = Math.min(this.minY, y1);
        this.maxX = Math.max(this.maxX, x2);
        this.maxY = Math.max(this.maxY, y2);
    }

    public String toString() {
        // Prints x, y, width and height; for example, corners (2, 3) and (12, 8) give "2 3 10 5".
        return new StringBuffer().append(this.minX).append(" ").append(this.minY).append(" ").append(this.maxX - this.minX).append(" ").append(this.maxY - this.minY).toString();
    }

}
