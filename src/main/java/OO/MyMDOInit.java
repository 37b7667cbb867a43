package OO;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

/**
 * The application's metadata and document factory, by class name.
 */
public class MyMDOInit
{
  /**
   * Gives each property in the document's metadata an empty value.
   */
  public static void Initialize(IDDocument Doc)
  {
    DOMDObj MD=Doc.GetMD();
    for (int i=0;i<MD.GetNumProp();i++)
      Doc.SetPropByIndex(i,new IDVariant());
  }

  /**
   * Null for a class this application does not have.
   */
  public static DOMDObj GetMetaData(String ClassName)
  {
    if (APIURLResolution.GetClassName(false).equals(ClassName))
      return APIURLResolution.GetDOMD_APIURLResolution();
    return null;
  }

  /**
   * Null for a class this application does not have.
   */
  public static IDDocument CreateDocument(String ClassName)
  {
    if (APIURLResolution.GetClassName(false).equals(ClassName))
      return new APIURLResolution();
    return null;
  }
}
