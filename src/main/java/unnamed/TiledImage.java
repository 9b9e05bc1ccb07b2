package unnamed;

import java.awt.Graphics2D;

/**
 * Overlay that draws a sprite frame into a rectangle, with its own size or a given one.
 */
public class TiledImage extends Overlay {
    private SpriteFrame source;
    private int offsetX;
    private int offsetY;
    private boolean flipX;
    private boolean flipY;

    /**
     * Creates an image tile backed by a sprite frame.
     */
    public TiledImage(Compositor compositor, SpriteFrame spriteFrame, int left, int top, int offsetX, int offsetY, int width, int height) {
        super(compositor, width, height);
        this.source = spriteFrame;
        this.left = left;
        this.top = top;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        recomputeOrigin();
    }

    /**
     * Moves the image to the supplied coordinates.
     */
    public void setPosition(int left, int top) {
        if (left == this.left && top == this.top) {
            return;
        }
        notifyContainer();
        this.left = left;
        this.top = top;
        recomputeOrigin();
        notifyContainer();
    }

    /**
     * Moves the image and updates its drawing size.
     */
    public void setBounds(int left, int top, int offsetX, int offsetY) {
        if (this.left == left && this.top == top && this.offsetX == offsetX && this.offsetY == offsetY) {
            return;
        }
        notifyContainer();
        this.left = left;
        this.top = top;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        recomputeOrigin();
        notifyContainer();
    }

    /**
     * Replaces the image resource.
     */
    public void setSource(SpriteFrame spriteFrame) {
        if (source == spriteFrame) {
            return;
        }
        notifyContainer();
        source = spriteFrame;
        recomputeOrigin();
        notifyContainer();
    }

    /**
     * Paints the sprite frame into the overlay's bounds.
     */
    protected void paintContent(Graphics2D graphics2D) {
        int offsetX = source.getWidth();
        int offsetY = source.getHeight();
        int destX1 = flipX ? offsetX : 0;
        int destY1 = flipY ? offsetY : 0;
        int destX2 = flipX ? 0 : offsetX;
        int destY2 = flipY ? 0 : offsetY;
        source.drawSubImage(graphics2D, this.left, top, right, bottom, destX1, destY1, destX2, destY2);
    }

    private void recomputeOrigin() {
        if (offsetX == -1) {
            right = left + source.getWidth();
        } else {
            right = left + offsetX;
        }
        if (offsetY == -1) {
            bottom = top + source.getHeight();
        } else {
            bottom = top + offsetY;
        }
    }
}
