/*
 * Loads images from files under a settable root directory and keeps running totals of loaded
 * images and their estimated memory. init must run before load, since it creates the MediaTracker
 * that load uses to block until an image is fully decoded. Every tracked load, and every offscreen
 * image made by Screen, adds width times height times 4 bytes, and recordUnload subtracts the same
 * amount.
 */
package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

public class ImageLoader
{
    private static MediaTracker tracker;
    private static File root;
    private static long imageCount;
    private static long memoryBytes;


    public static void recordLoad( Image image )
    {
        // Example: a 1920x1080 image counts as 8294400 bytes.
        long size = image.getWidth( null ) * image.getHeight( null ) * 4;
        imageCount++;
        memoryBytes += size;
    }


    public static void recordUnload( Image image )
    {
        long size = image.getWidth( null ) * image.getHeight( null ) * 4;
        imageCount--;
        memoryBytes -= size;
    }


    public static void init( Component component )
    {
        tracker = new MediaTracker( component );
        root = null;
    }


    public static void setRoot( File root )
    {
        ImageLoader.root = root;
    }


    public static Image load( String fileName ) throws InterruptedException
    {
        return trackAndWait( createFromFile( fileName ) );
    }


    public static Image createFromFile( String fileName )
    {
        // A missing file is only reported, and an image is still created and returned.
        File imageFile = new File( root, fileName );
        if( !imageFile.exists() )
            System.err.println( "Could not find image " + fileName );

        return Toolkit.getDefaultToolkit().createImage( imageFile
            .toString() );
    }


    public static Image loadSafely( String filename )
    {
        try
        {
            // Returns null at once if an interrupt is pending, rather than starting a wait.
            if( Thread.currentThread().isInterrupted() )
                return null;

            return load( filename );
        }
        catch( InterruptedException ex )
        {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
            return null;
        }
    }


    private static Image trackAndWait( Image image ) throws InterruptedException
    {
        // Registers, waits, then removes the image so the tracker does not keep every image it has
        // loaded.
        tracker.addImage( image, 0 );
        tracker.waitForAll();
        tracker.removeImage( image, 0 );
        recordLoad( image );
        return image;
    }
}
