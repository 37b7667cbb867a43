// Stand-in for the runtime's interface of an application or component frame.
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint
{
  IWebEntryPoint GetApplication();

  IDDocument CreateDocument(String ClassName);

  /**
   * The component whose namespace is NameSpace, or null when there is none.
   */
  WebEntryPoint GetCompFromNameSpace(String NameSpace);

  DTTObj getDTTObj();
}
