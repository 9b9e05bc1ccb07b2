package unnamed;

import java.awt.Graphics2D;

/**
 * Overlay that draws a sprite frame into a rectangle, with its own size or a given one.
 */
public class TiledImage extends Overlay {
    private SpriteFrame source;
    private int width;
    private int height;
    private boolean flipX;
    private boolean flipY;

    /**
     * Creates an image tile backed by a sprite frame.
     */
    public TiledImage(Compositor compositor, SpriteFrame spriteFrame, int left, int top, int width, int height, int alpha, int zOrder) {
        super(compositor, alpha, zOrder);
        this.source = spriteFrame;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        computeEdges();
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
        computeEdges();
        notifyContainer();
    }

    /**
     * Moves the image and updates its drawing size.
     */
    public void setBounds(int left, int top, int width, int height) {
        if (this.left == left && this.top == top && this.width == width && this.height == height) {
            return;
        }
        notifyContainer();
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        computeEdges();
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
        computeEdges();
        notifyContainer();
    }

    /**
     * Paints the sprite frame into the overlay's bounds.
     */
    protected void paintContent(Graphics2D graphics2D) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int srcX1 = flipX ? sourceWidth : 0;
        int srcY1 = flipY ? sourceHeight : 0;
        int srcX2 = flipX ? 0 : sourceWidth;
        int srcY2 = flipY ? 0 : sourceHeight;
        source.drawSubImage(graphics2D, this.left, top, right, bottom, srcX1, srcY1, srcX2, srcY2);
    }

    private void computeEdges() {
        if (width == -1) {
            right = left + source.getWidth();
        } else {
            right = left + width;
        }
        if (height == -1) {
            bottom = top + source.getHeight();
        } else {
            bottom = top + height;
        }
    }
}
