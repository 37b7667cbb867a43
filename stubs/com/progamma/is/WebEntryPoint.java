// Stand-in for the runtime's web frame, the base of the application frame. The host sets the
// application URL that the browser's request would give; the scripts sent to the client are
// kept in ClientScript.
package com.progamma.is;

import com.progamma.DTTObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.util.HashMap;
import java.util.LinkedList;

public class WebEntryPoint implements IWebEntryPoint
{
  public IDDocHelper DocHelper=new IDDocHelper();
  public LinkedList DOModifiedList=new LinkedList();
  public HashMap SchemaCache=new HashMap();
  public ErrorObj ErrObj=new ErrorObj();
  public String ApplicationURL="";
  public final StringBuilder ClientScript=new StringBuilder();
  public boolean RefreshUI;
  private final DTTObj DTT=new DTTObj();

  public void set_RefreshUI(boolean Value)
  {
    RefreshUI=Value;
  }

  public void ExecuteOnClient(String Script)
  {
    ClientScript.append(Script);
  }

  /**
   * This host runs a single application, so the frame is its own application.
   */
  public IWebEntryPoint GetApplication()
  {
    return this;
  }

  /**
   * The runtime's frame knows no documents; the application's frame adds its own.
   */
  public IDDocument CreateDocument(String ClassName)
  {
    return null;
  }

  /**
   * A frame is the component of the namespace that its package names.
   */
  public WebEntryPoint GetCompFromNameSpace(String NameSpace)
  {
    return getClass().getPackage().getName().equals(NameSpace) ? this : null;
  }

  public DTTObj getDTTObj()
  {
    return DTT;
  }
}
