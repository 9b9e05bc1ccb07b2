/*
 * Owns the single full-screen HAVi scene, the canvas inside it and the canvas graphics used for
 * all direct drawing. init builds the scene and canvas, attaches a key listener chain and hands
 * the canvas to ImageLoader. beginFrame makes the scene visible, focuses the canvas and opens the
 * graphics that drawImage and clearRect need, so it must come before them. The canvas's AWT
 * painting calls back into paint, which runs the current painter under PlaybackManager.lock. Frame
 * pacing uses markFrameStart and sleepForFrame, and shutdown releases the graphics, key chain and
 * scene.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HScreen;

public class Screen
{
    private static HScene scene;
    private static Graphics2D graphics;
    private static long frameStartTime;
    private static Component canvas;
    private static KeyListenerChain keyDispatcher;
    private static Paintable painter;

    /**
     * Fully transparent, so areas that nothing draws on stay see-through.
     */
    private static final Color background = new Color( 0, 0, 0, 0 );


    public static void init()
    {
        scene = createScene();
        canvas = createCanvas();
        keyDispatcher = new KeyListenerChain();

        scene.add( canvas );
        // Bounds are fixed at 1920x1080, matching the compositor's screen limits.
        canvas.setBounds( 0, 0, 1920, 1080 );
        canvas.addKeyListener( keyDispatcher );
        ImageLoader.init( canvas );
    }


    public static void shutdown()
    {
        // Returns at once if init never ran or shutdown already did.
        if( scene == null )
            return;

        if( graphics != null )
        {
            graphics.dispose();
            graphics = null;
        }

        canvas.removeKeyListener( keyDispatcher );
        keyDispatcher = null;
        scene.setVisible( false );
        scene.dispose();
        scene = null;
    }


    public static void beginFrame()
    {
        scene.setVisible( true );
        canvas.requestFocus();

        graphics = ( Graphics2D )canvas.getGraphics();
        // Src makes drawn pixels replace screen pixels, alpha included, instead of blending with
        // them.
        graphics.setComposite( AlphaComposite.Src );
    }


    public static void addKeyListener( KeyListener listener )
    {
        // Calls before init or after shutdown are ignored.
        if( keyDispatcher != null )
            keyDispatcher.addKeyListener( listener );
    }


    public static void removeKeyListener( KeyListener listener )
    {
        if( keyDispatcher != null )
            keyDispatcher.removeKeyListener( listener );
    }


    public static Image createOffscreenImage( int width, int height )
    {
        Image image = scene.createImage( width, height );
        System.out.println( "Creating buffer: " + width + " x " + height );
        // Counted in ImageLoader's totals so that disposeImage can subtract it.
        ImageLoader.recordLoad( image );
        return image;
    }


    public static void disposeImage( Image image )
    {
        if( image != null )
        {
            ImageLoader.recordUnload( image );
            image.flush();
        }
    }


    public static void drawImage( Image image, int destX1, int destY1,
        int destX2, int destY2, int srcX1, int srcY1, int srcX2, int srcY2 )
    {
        graphics.drawImage( image, destX1, destY1, destX2, destY2,
            srcX1, srcY1, srcX2, srcY2, null );
    }


    public static void clearRect( int x, int y, int w, int h )
    {
        Composite store = graphics.getComposite();
        graphics.setComposite( AlphaComposite.Clear );
        graphics.fillRect( x, y, w, h );
        graphics.setComposite( store );
    }


    public static void markFrameStart()
    {
        frameStartTime = System.currentTimeMillis();
    }


    /**
     * Sleeps for the rest of the frame and returns how many milliseconds the frame overran.
     * Example: with frameLength 40 and 25 ms used, it sleeps 15 and returns 0; with 55 ms used, it
     * returns 15 without sleeping.
     */
    public static long sleepForFrame( long frameLength )
    {
        long duration = System.currentTimeMillis() - frameStartTime;
        long sleepTime = frameLength - duration;
        long behindTime = 0;
        if( sleepTime > 0 )
            sleep( sleepTime );
        else
            behindTime = -sleepTime; // positive number
        return behindTime;
    }


    public static void syncToolkit()
    {
        Toolkit.getDefaultToolkit().sync();
    }


    public static void sleep( long msecs )
    {
        try
        {
            Thread.sleep( msecs );
        }
        catch( InterruptedException ex )
        {
            // Restores the interrupt flag; the sleep ends early and no exception reaches the
            // caller.
            Thread.currentThread().interrupt();
        }
    }


    /**
     * A fresh graphics starts with the default composite, so Src is set again to keep the same
     * drawing mode.
     */
    public static void recreateGraphics()
    {
        graphics.dispose();
        graphics = ( Graphics2D )canvas.getGraphics();
        graphics.setComposite( AlphaComposite.Src );
    }


    public static void waitForResolution()
    {
        // Polls up to 100 times at 100 ms intervals, so it waits at most about ten seconds and
        // then returns even if the resolution never becomes 1920x1080.
        for( int i = 0; i < 100; i++ )
        {
            Dimension dim = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice()
                .getCurrentConfiguration().getPixelResolution();
    
            if( ( dim.width == 1920 ) && ( dim.height == 1080 ) )
                break;
    
            sleep( 100 );
        }
    }


    private static HScene createScene()
    {
        HSceneFactory factory = HSceneFactory.getInstance();
        HScene scene = factory.getDefaultHScene();
        scene.setBackground( background );

        return scene;
    }


    private static Component createCanvas()
    {
        Component comp = new ScreenCanvas();
        comp.setBackground( background );

        return comp;
    }


    private static void paintContent( Graphics graphics )
    {
        // With no painter set, AWT paint requests draw nothing.
        if( painter == null )
            return;

        // Holding the playback lock keeps painting from running at the same time as the playback
        // event callbacks.
        synchronized( PlaybackManager.lock )
        {
            painter.paint( graphics );
        }
    }


    static void paint( Graphics graphics )
    {
        paintContent( graphics );
    }
}
