/*
 * Reads the startup properties once from the disc file system and serves typed values from them.
 * The file is loaded on first use, and a missing or unreadable file is logged and leaves an empty
 * property set, so every getter falls back to its default. Numeric getters parse through
 * parseIntOr, and the token getters split a comma-separated entry for a given button index.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class loads the startup.properties file that contains the button
 * configuration for the startup screen.
 */
public class StartupConfig
{
    private Properties properties;


    public StartupConfig()
    {
        // Loading here means properties is non-null for the numeric getters, which do not call
        // ensureLoaded themselves.
        ensureLoaded();
    }


    public int getPlaylistLogo()
    {
        return parseIntOr( properties.getProperty( "playlist.logo" ), 0 );
    }


    public int getPlaylistSus()
    {
        return parseIntOr( properties.getProperty( "playlist.sus" ), 1 );
    }


    public int getGprSus()
    {
        return parseIntOr( properties.getProperty( "gpr.sus" ), 499 );
    }


    public int getButtonTotal()
    {
        return parseIntOr( properties.getProperty( "button.total" ), 0 );
    }


    /**
     * Keys are numbered per button, so index 3 reads button.nav.3. A missing key makes the
     * tokenizer constructor fail on null, which is caught and returned as null, so callers must
     * check for it.
     */
    public StringTokenizer getNavTokens( int index )
    {
        ensureLoaded();
        try
        {
            String prop = properties.getProperty( "button.nav." + index );
            return new StringTokenizer( prop, "," );
        }
        catch( Exception e )
        {
            return null;
        }
    }


    public StringTokenizer getInfoTokens( int index )
    {
        ensureLoaded();
        try
        {
            String prop = properties.getProperty( "button.info." + index );
            return new StringTokenizer( prop, "," );
        }
        catch( Exception e )
        {
            return null;
        }
    }


    public static int parseIntOr( String str, int defVal )
    {
        try
        {
            // Trims before parsing, so " 12 " gives 12, while null, empty or non-numeric text
            // gives defVal.
            return Integer.parseInt( str.trim() );
        }
        catch( Exception e )
        {
            return defVal;
        }
    }


    private void ensureLoaded()
    {
        // properties is set before loading, so a failed load is not retried.
        if( properties != null )
        {
            return;
        }
        properties = new Properties();
        loadProperties();
    }


    private void loadProperties()
    {
        String filename = "BDMV/JAR/11111/startup.properties";
        try
        {
            FileInputStream stream = new FileInputStream( resolvePath( filename ) );
            try
            {
                properties.load( stream );
            }
            finally
            {
                // Closed in finally so the stream is released even if loading throws.
                stream.close();
            }
        }
        catch( Exception e )
        {
            System.out.println( "properties file load" );
            e.printStackTrace();
        }
    }


    /**
     * Joins the bluray.vfs.root system property and the relative path with the platform separator.
     */
    private String resolvePath( String path )
    {
        return System.getProperty( "bluray.vfs.root" ) + File.separator + path;
    }

}
