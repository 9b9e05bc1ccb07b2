package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class DiscProperties
{
   
    
    public DiscProperties() 
     { this.ensureLoaded();}
    
  /**
   * Lazily ensures the disc properties file is loaded; no-op if already loaded.
   */
  private void ensureLoaded()
   {

     if(this.properties != null) return;

     this.properties = new Properties();

     loadFile();

   }

  /**
   * Reads {@code BDMV/JAR/88888/disc.properties} into {@code this.properties},
   * printing the stack trace of any exception.
   */
  private void loadFile()
  {
      try{
	FileInputStream stream = new FileInputStream(resolvePath("BDMV/JAR/88888/disc.properties"));
	  try
	  {
	    properties.load(stream); 
	  }
	  finally
	  {
	    stream.close(); 
	  }
        }
      catch ( Exception exception)
      {
        exception.printStackTrace(); 
      }
  }

  /**
   * Prepends the Blu-ray VFS root path from the {@code bluray.vfs.root}
   * system property to {@code path}.
   *
   * @param path  relative path within the disc (e.g. {@code "BDMV/JAR/88888/disc.properties"})
   * @return the resolved absolute path
   */
  private String resolvePath(String path)
  {                                   
    return (new StringBuffer().append(System.getProperty("bluray.vfs.root")) 
     .append(java.io.File.separator)
     .append(path)).toString() ;
  }


  /**
   * The title that is selected when the startup sequence ends, from the key
   * {@code title.startup.end}; title 1 when the key is missing or not a number.
   */
  public int getStartUpSequenceEndTitle()
  {
    return StartupConfig.parseIntOr(properties.getProperty("title.startup.end"), 1);
  }

   private Properties properties;
}
