/*
 * Overlay that keeps child layers sorted by z order and paints them lowest first. Children draw in
 * the group's coordinates. When left or top differ from the offsets saved at construction,
 * painting and dirty areas are shifted by that difference, so moving the group moves its children
 * with it.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class GroupNode extends Overlay implements Compositor {

    protected ArrayList children = new ArrayList();
    protected int offsetX;
    protected int offsetY;

    public GroupNode(Compositor container, int left, int top, int width, int height, int zOrder) {
        this(container, left, top, width, height, 100, zOrder);
    }

    public GroupNode(Compositor container, int left, int top, int width, int height, int alpha, int zOrder) {
        super(container, alpha, zOrder);
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.offsetX = left;
        this.offsetY = top;
    }

    protected void paintContent(Graphics2D g) {
        int dx = this.left - this.offsetX;
        int dy = this.top - this.offsetY;
        g.translate(dx, dy);
        int size = this.children.size();

        for (int i = 0; i < size; ++i) {
            ((Layer) this.children.get(i)).paint(g);
        }

        g.translate(-dx, -dy);
    }

    /**
     * Inserts before the first child with a higher z order, so equal z orders keep insertion
     * order: adding z 5 to [3, 5, 7] places it between the 5 and the 7.
     */
    public void addLayer(Layer layer, int zOrder) {
        this.children.add(this.findInsertIndex(zOrder), layer);
    }

    public void removeLayer(Layer layer) {
        this.children.remove(layer);
    }

    /**
     * Dirty areas go up to the container only while the group is active, shifted by the same
     * amount used when painting.
     */
    public void markDirty(int x1, int y1, int x2, int y2) {
        if (this.isActive()) {
            int dx = this.left - this.offsetX;
            int dy = this.top - this.offsetY;
            this.container.markDirty(x1 + dx, y1 + dy, x2 + dx, y2 + dy);
        }
    }

    private int findInsertIndex(int zOrder) {
        int size = this.children.size();

        for (int i = 0; i < size; ++i) {
            Layer child = (Layer) this.children.get(i);
            if (child.getZOrder() > zOrder) {
                return i;
            }
        }

        return this.children.size();
    }
}
