/*
 * Refers to one rectangle of a larger image and draws parts of it. drawSubImage adds the frame's
 * own origin to the requested source rectangle, so callers use coordinates relative to the frame.
 * Example: a frame at (64,32) asked for (0,0)-(10,12) reads (64,32)-(74,44) from the image.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;

public class SpriteFrame
{
    private Image image;
    private String name;

    private int srcX;
    private int srcY;
    private int width;
    private int height;


    public SpriteFrame( Image image, String name,
        int x, int y, int width, int height )
    {
        this.image = image;
        this.name = name;

        this.srcX = x;
        this.srcY = y;
        this.width = width;
        this.height = height;
    }


    public void drawSubImage( Graphics graphics,
        int destX1, int destY1, int destX2, int destY2,
        int srcX1, int srcY1, int srcX2, int srcY2 )
    {
        // No image observer is passed, so an image that is not fully loaded may draw only partly.
        graphics.drawImage( image, destX1, destY1, destX2, destY2,
            srcX + srcX1, srcY + srcY1,
            srcX + srcX2, srcY + srcY2,
            null );
    }


    public int getWidth()
    {
        return width;
    }


    public int getHeight()
    {
        return height;
    }
}
