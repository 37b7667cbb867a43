/*
 * Tests how APIURLResolution derives the editor API, converter and callback URLs from the frame's
 * CONTEXT, ApplicationURL and Configuration, and how it is built, bound to a frame, looked up by
 * class name and shown. JUnit Jupiter makes a fresh instance per test by default, so the frame,
 * its ApplicationURL and CONTEXT start over each time. Static class name and metadata are shared
 * across tests, so the tests that change them restore them in finally blocks.
 */
package OO;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class APIURLResolutionTest
{
  /**
   * Size 1 is the baseline the rebinding test compares larger and equal databases against.
   */
  private final IMDBObj IMDB=new IMDBObj(1);
  /**
   * The constructor loads OO.properties from the test classpath, so its settings feed every URL
   * asserted here.
   */
  private final MyWebEntryPoint MainFrm=new MyWebEntryPoint(IMDB);

  APIURLResolutionTest()
  {
    MainFrm.ApplicationURL="https://host:8443/app/";
  }

  private MyWebEntryPoint In(String Context)
  {
    // Overwrites CONTEXT in place, so the last context set holds for every later call in the same
    // test.
    MainFrm.CONTEXT=new IDVariant(Context);
    return MainFrm;
  }

  @Test
  void setupSendsTheClientTheScriptThatLoadsTheApi()
  {
    assertEquals(0,APIURLResolution.setupOnlyOfficeAPILink(MainFrm,IMDB));
    assertTrue(MainFrm.ClientScript.toString().contains("script.src = 'https://host:8443/nesooe/web-apps/apps/api/documents/api.js'; head.appendChild(script);"));
  }

  @Test
  void apiUrlByContext()
  {
    MainFrm.ApplicationURL="https://host:8080/app/";
    assertEquals("https://host/nesooe/web-apps/apps/api/documents/api.js",APIURLResolution.computeOnlyOfficeApiUrl(In("QVM"),IMDB).stringValue());
    assertEquals("https://office-demo.example/nesooe/web-apps/apps/api/documents/api.js",APIURLResolution.computeOnlyOfficeApiUrl(In("DEV_PC"),IMDB).stringValue());
    assertEquals("web-apps/apps/api/documents/api.js",APIURLResolution.computeOnlyOfficeApiUrl(In("PROD"),IMDB).stringValue());
  }

  @Test
  void converterUrlByContext()
  {
    assertEquals("http://127.0.0.1:8082/ConvertService.ashx",APIURLResolution.getConverterUrl(In("QVM"),IMDB).stringValue());
    assertEquals("https://office-demo.example/nesooe/ConvertService.ashx",APIURLResolution.getConverterUrl(In("DEV_PC"),IMDB).stringValue());
  }

  @Test
  void callbackUrlByContext()
  {
    assertEquals("http://127.0.0.1:8080/app/OO/Callback",APIURLResolution.getCallbackUrl(In("QVM"),IMDB).stringValue());
    assertEquals("https://127.0.0.1:8443/app/OO/Callback",APIURLResolution.getCallbackUrl(In("DEV_PC"),IMDB).stringValue());
    assertEquals("OO/Callback",APIURLResolution.getCallbackUrl(In("PROD"),IMDB).stringValue());
    // Empty settings make onlyOfficeForLocal false, so QVM then joins OO/Callback onto
    // ApplicationURL unchanged.
    MainFrm.CONFIGURATIO=new Configuration(new Properties());
    assertEquals("https://host:8443/app/OO/Callback",APIURLResolution.getCallbackUrl(In("QVM"),IMDB).stringValue());
  }

  @Test
  void errorInAUrlFunctionIsReportedAndGivesTheEmptyValue()
  {
    // The null context throws inside the function; it is caught, recorded as Obj.Proc: exception,
    // and the empty value returned.
    MainFrm.CONTEXT=null;
    assertEquals("",APIURLResolution.getCallbackUrl(MainFrm,IMDB).stringValue());
    assertTrue(MainFrm.ErrObj.LastError.startsWith("APIURLResolution.getCallbackUrl: java.lang.NullPointerException"));
  }

  @Test
  void factoryBuildsDirectlyOrThroughTheApplicationOrItsComponent()
  {
    IMDBObj Other=new IMDBObj(0);
    assertSame(Other,APIURLResolution.CreateAPIURLResolution(MainFrm,Other).GetIMDB());
    try
    {
      // With the short name the factory goes through the application's CreateDocument, so the
      // document gets the frame's database rather than Other.
      APIURLResolution.SetClassName("APIURLResolution");
      assertSame(IMDB,APIURLResolution.CreateAPIURLResolution(MainFrm,Other).GetIMDB());
      assertNull(APIURLResolution.CreateAPIURLResolution());
      APIURLResolution.SetClassName("OO.APIURLResolution");
      assertSame(MainFrm,APIURLResolution.CreateAPIURLResolution(null,null,MainFrm).GetMainFrm());
      // Namespace XX matches no component, so the factory gives null and writes the failure to the
      // trace.
      APIURLResolution.SetClassName("XX.APIURLResolution");
      assertNull(APIURLResolution.CreateAPIURLResolution(MainFrm,Other));
      assertTrue(MainFrm.getDTTObj().Trace.toString().contains("Can't find component XX"));
    }
    finally
    {
      // Null restores the default class name for later tests.
      APIURLResolution.SetClassName(null);
    }
  }

  @Test
  void setMainFrmKeepsTheFirstFrameAndRebindsOnlyALargerDatabase()
  {
    APIURLResolution Doc=new APIURLResolution(MainFrm,IMDB);
    MyWebEntryPoint Second=new MyWebEntryPoint(IMDB);
    IMDBObj Larger=new IMDBObj(2);
    // Only size 2, larger than the bound 1, rebinds; equal size and null leave the database, and
    // the first frame is never replaced.
    Doc.SetMainFrm(Second,Larger);
    Doc.SetMainFrm(Second,new IMDBObj(1));
    Doc.SetMainFrm(Second,null);
    assertSame(MainFrm,Doc.GetMainFrm());
    assertSame(Larger,Doc.GetIMDB());
  }

  @Test
  void boundDocumentReachesItsFrame()
  {
    assertNull(new APIURLResolution().GetModifiedList());
    APIURLResolution Doc=new APIURLResolution(MainFrm,IMDB);
    assertSame(MainFrm.DocHelper,Doc.GetDocHelper());
    assertSame(MainFrm.DOModifiedList,Doc.GetModifiedList());
    assertSame(MainFrm.SchemaCache,Doc.GetSchemaCache());
    Doc.RefreshUI();
    assertTrue(MainFrm.RefreshUI);
  }

  @Test
  void documentsAndMetadataByClassName()
  {
    APIURLResolution Doc=new APIURLResolution(MainFrm,IMDB);
    assertSame(MainFrm,((APIURLResolution)Doc.CreateDocument("APIURLResolution")).GetMainFrm());
    assertNull(Doc.CreateDocument("Unknown"));
    assertSame(APIURLResolution.GetDOMD_APIURLResolution(),Doc.GetMD("APIURLResolution"));
    assertNull(Doc.GetMD("Unknown"));
  }

  @Test
  void showOpensTheFormNamedInTheMetadata()
  {
    APIURLResolution Doc=new APIURLResolution(MainFrm,IMDB);
    // With no FormName in the metadata, Show opens nothing and gives null.
    assertNull(Doc.Show(0));
    try
    {
      APIURLResolution.GetDOMD_APIURLResolution().FormName="APIURLResolutionForm";
      assertEquals("APIURLResolutionForm",Doc.Show(0).FormName);
    }
    finally
    {
      APIURLResolution.GetDOMD_APIURLResolution().FormName=null;
    }
  }

  @Test
  void classNameAndInstanceCheck()
  {
    assertEquals("OO.APIURLResolution",APIURLResolution.GetClassName(true));
    assertEquals("APIURLResolution",APIURLResolution.GetClassName(false));
    assertTrue(APIURLResolution.IsMyInstance(new APIURLResolution()));
    assertFalse(APIURLResolution.IsMyInstance(MainFrm));
  }
}
