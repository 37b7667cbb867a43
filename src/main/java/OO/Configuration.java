package OO;

import com.progamma.IDVariant;

import java.util.Properties;

/**
 * The application's configuration, read from the settings file OO.properties.
 */
public class Configuration
{
  private final Properties Settings;

  public Configuration(Properties Settings)
  {
    this.Settings=Settings;
  }

  /**
   * Whether the document server runs on the application's own host.
   */
  public boolean onlyOfficeForLocal()
  {
    return Boolean.parseBoolean(Settings.getProperty("onlyOfficeForLocal"));
  }

  /**
   * The IP of the application's host.
   */
  public IDVariant getIP()
  {
    return new IDVariant(Settings.getProperty("IP"));
  }
}
