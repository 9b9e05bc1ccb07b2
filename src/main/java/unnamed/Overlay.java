/*
 * Base layer that registers itself with its compositor while active, marks its bounds dirty on any
 * visible change, and paints its subclass content with an extra opacity. Subclasses set the left,
 * top, right and bottom bounds and implement paintContent.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

public abstract class Overlay implements Layer {
    protected int left;
    protected int right;
    protected int top;
    protected int bottom;
    protected Compositor container;
    private int zOrder;
    private boolean active;
    private int alpha;

    protected Overlay(Compositor compositor, int alpha, int zOrder) {
        this.container = compositor;
        this.zOrder = zOrder;
        this.active = false;
        this.alpha = alpha;
    }

    public void setActive(boolean value) {
        if (this.active == value)
            return;

        // On activation the flag is set before notifyContainer, and on deactivation it is cleared
        // after, because notifyContainer marks the area dirty only while active; either way the
        // covered area is redrawn.
        if (value) {
            this.active = true;
            this.container.addLayer(this, this.zOrder);
            notifyContainer();
            return;
        }

        this.container.removeLayer(this);
        notifyContainer();
        this.active = false;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean intersects(int x1, int y1, int x2, int y2) {
        // Strict comparisons, so rectangles that only share an edge do not intersect.
        return (this.left < x2 && this.right > x1 && this.top < y2 && this.bottom > y1);
    }

    public int getZOrder() {
        return this.zOrder;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    public void setAlpha(int newAlpha) {
        if (this.alpha == newAlpha)
            return;
        this.alpha = newAlpha;
        notifyContainer();
    }

    public void paint(Graphics2D g) {
        Composite comp = g.getComposite();
        // alpha is a percentage; at 100 the graphics composite is left untouched.
        if (this.alpha != 100) {
            applyAlpha(g, comp);
        }
        paintContent(g);

        if (this.alpha != 100)
            g.setComposite(comp);
    }

    protected abstract void paintContent(Graphics2D g);

    protected void notifyContainer() {
        if (this.active)
            this.container.markDirty(this.left, this.top, this.right, this.bottom);
    }

    private void applyAlpha(Graphics2D g, Composite comp) {
        // Assumes the current composite is an AlphaComposite. Example: alpha 50 over a composite
        // alpha of 0.8 paints at 0.4.
        float currentAlpha = ((AlphaComposite) comp).getAlpha();
        float finalAlpha = this.alpha / 100.0F * currentAlpha;

        if (g.getComposite() == AlphaComposite.Src)
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, finalAlpha));
        else
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, finalAlpha));
    }
}
