/*
 * Describes one selectable item: its language, screen slot, playlists, sprite triple and optional
 * navigation targets. StartupLogicXlet fills cells from settings, and createButton turns a cell
 * into a ScaledPlane. Static fields set by configureRing are shared by every cell and drive
 * computeNeighbor when a cell has no explicit targets, so configureRing must run before getTarget.
 */
package unnamed;

import title.StartupLogicXlet;

public class Cell {

    private Language language;
    private int slotX;
    private int slotY;
    private int[] playlists;
    private SpriteFrame primary;
    private SpriteFrame secondary;
    private SpriteFrame tertiary;
    private int[] navTargets;
    private int index;
    private static int total;
    private static int first;
    private static int last;
    private static int mid;
    private static int tail;

    public Cell(int index) {
        this.index = index;
    }

    public void setSlot(int slotX, int slotY) {
        this.slotX = slotX;
        this.slotY = slotY;
    }

    public void setLanguage(String name) {
        this.language = LanguageRegistry.getLanguage(name);
    }

    public Language getLanguage() {
        return this.language;
    }

    public void setPlaylists(int[] playlists) {
        this.playlists = playlists;
    }

    public int[] getPlaylists() {
        return this.playlists;
    }

    /**
     * Splits items into a first row from 0 to last and a second row from mid to tail. With 6
     * items, last is 2, mid 3 and tail 5; with 5 items, last is 2, mid 3 and tail 4.
     */
    public static void configureRing(int total) {
        Cell.total = total;
        if (Cell.total % 2 == 0) {
            first = 0;
            last = Cell.total / 2 - 1;
            mid = Cell.total / 2;
            tail = Cell.total - 1;
        } else {
            first = 0;
            last = Cell.total / 2;
            mid = Cell.total / 2 + 1;
            tail = Cell.total - 1;
        }

    }

    public void setTriple(SpriteFrame primary, SpriteFrame secondary, SpriteFrame tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Only primary is checked; a cell with a primary sprite uses all three of its own frames,
     * otherwise defaultItem's triple is used.
     */
    public ScaledPlane createButton(GroupNode parent) {
        return this.primary == null ? new ScaledPlane(parent, StartupLogicXlet.defaultItem.getTriple(), this.slotX, this.slotY, 1) : new ScaledPlane(parent, new SpriteFrame[]{this.primary, this.secondary, this.tertiary}, this.slotX, this.slotY, 1);
    }

    private SpriteFrame[] getTriple() {
        return new SpriteFrame[]{this.primary, this.secondary, this.tertiary};
    }

    public void setNavTargets(int up, int down, int left, int right) {
        this.navTargets = new int[4];
        this.navTargets[0] = up;
        this.navTargets[1] = down;
        this.navTargets[2] = left;
        this.navTargets[3] = right;
    }

    /**
     * direction 0 to 3 means up, down, left, right as stored by setNavTargets; explicit targets
     * take precedence over the computed ones.
     */
    public int getTarget(int direction) {
        return this.navTargets != null ? this.navTargets[direction] : this.computeNeighbor(direction);
    }

    // Neighbour in the given direction for items laid out in two rows split at mid.
    private int computeNeighbor(int direction) {
        int neighbor = 0;
        switch (direction) {
            // Up moves to the previous index and wraps within each row: with 6 items, 0 goes to 2
            // and 3 goes to 5.
            case 0:
                if (this.index == first) {
                    neighbor = last;
                } else if (this.index == mid) {
                    neighbor = tail;
                } else {
                    neighbor = this.index - 1;
                }
                break;
            // Down moves to the next index and wraps the other way: with 6 items, 2 goes to 0 and
            // 5 goes to 3.
            case 1:
                if (this.index == last) {
                    neighbor = first;
                } else if (this.index == tail) {
                    neighbor = mid;
                } else {
                    neighbor = this.index + 1;
                }

                if (neighbor >= total) {
                    neighbor = last;
                }
                break;
            // Left and right both jump between rows by mid. With 5 items, index 1 goes to 4; index
            // 2 would reach 5 and is clamped to 4; from the second row, 3 goes to 0.
            case 2:
                if (this.index >= mid) {
                    neighbor = this.index - mid;
                } else {
                    neighbor = this.index + mid;
                    if (neighbor >= total) {
                        neighbor = total - 1;
                    }
                }
                break;
            case 3:
                if (this.index < mid) {
                    neighbor = this.index + mid;
                    if (neighbor >= total) {
                        neighbor = total - 1;
                    }
                } else {
                    neighbor = this.index - mid;
                }
        }

        return neighbor;
    }

    public int getIndex() {
        return this.index;
    }
    
}
