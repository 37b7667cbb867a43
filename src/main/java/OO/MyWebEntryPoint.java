package OO;

import NESToolbox.Component;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The application frame: the deployment context and the configuration come from OO.properties.
 */
public class MyWebEntryPoint extends WebEntryPoint
{
  // OO is the application, so its main frame is the frame itself
  public MyWebEntryPoint MainFrm=this;
  public IDVariant CONTEXT;
  public Configuration CONFIGURATIO;
  public Component NESToolboxObject;
  private final IMDBObj IMDB;

  public MyWebEntryPoint(IMDBObj imdb)
  {
    IMDB=imdb;
    NESToolboxObject=new Component(this,imdb);
    Properties Settings=new Properties();
    try (InputStream in=MyWebEntryPoint.class.getResourceAsStream("/OO.properties"))
    {
      Settings.load(in);
    }
    catch (IOException e)
    {
      throw new IllegalStateException("Can't read OO.properties",e);
    }
    CONTEXT=new IDVariant(Settings.getProperty("CONTEXT"));
    CONFIGURATIO=new Configuration(Settings);
  }

  /**
   * The documents of this application, bound to this frame and its database.
   */
  public IDDocument CreateDocument(String ClassName)
  {
    IDDocument d=MyMDOInit.CreateDocument(ClassName);
    if (d!=null)
      d.SetMainFrm(this,IMDB);
    return d;
  }
}
