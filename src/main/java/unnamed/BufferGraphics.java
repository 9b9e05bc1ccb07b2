/*
 * Owns a single offscreen image and its Graphics2D, shared statically by all composing code.
 * createBuffer must run before any other method; it leaves the composite at Src, which callers
 * switch to SrcOver for layered drawing and back to Src afterwards. There are two ways to copy to
 * the screen: blitToScreen copies from the buffer's top-left corner to any screen position, while
 * blitInPlace copies a rectangle to the same coordinates on screen.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;

public class BufferGraphics
{
    private static int bufferWidth;
    private static int bufferHeight;

    public static Image buffer;
    public static Graphics2D graphics;


    public static void createBuffer( int width, int height )
    {
        buffer = Screen.createOffscreenImage( width, height );
        graphics = ( Graphics2D )buffer.getGraphics();
        bufferWidth = width;
        bufferHeight = height;

        useSrc();
    }


    public static void blitToScreen( int x, int y, int width, int height )
    {
        // Only the size is checked against the buffer, not the position.
        if( ( width > bufferWidth ) || ( height > bufferHeight ) )
            throw new IllegalArgumentException(
                "Attempting to draw area larger than buffer" );

        // Example: x 100, y 50 and a 200x30 area copy buffer (0,0)-(200,30) to screen
        // (100,50)-(300,80).
        Screen.drawImage( buffer, x, y, x + width, y + height, 0, 0, width, height );
    }


    public static void blitInPlace( int x, int y, int width, int height )
    {
        if( ( width > bufferWidth ) || ( height > bufferHeight ) )
            throw new IllegalArgumentException(
                "Attempting to draw area larger than buffer" );

        Screen.drawImage( buffer, x, y, x + width, y + height, x, y, x + width,
            y + height );
    }


    /**
     * Each field is nulled after release, so a second call does nothing.
     */
    public static void dispose()
    {
        if( graphics != null )
        {
            graphics.dispose();
            graphics = null;
        }

        if( buffer != null )
        {
            Screen.disposeImage( buffer );
            buffer = null;
        }
    }


    public static void setClip( int x, int y, int width, int height )
    {
        graphics.setClip( x, y, width, height );
    }


    public static void clearClip()
    {
        graphics.setClip( null );
    }


    public static void clearRegion( int x, int y, int width, int height )
    {
        // The caller's composite is saved and restored so clearing does not change later drawing.
        Composite store = graphics.getComposite();
        // Clear writes fully transparent pixels whatever the fill colour.
        graphics.setComposite( AlphaComposite.Clear );
        graphics.fillRect( x, y, width, height );
        graphics.setComposite( store );
    }


    public static void useSrcOver()
    {
        graphics.setComposite( AlphaComposite.SrcOver );
    }


    public static void useSrc()
    {
        graphics.setComposite( AlphaComposite.Src );
    }


    public static void translate( int x, int y )
    {
        graphics.translate( x, y );
    }

}
