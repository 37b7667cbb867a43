// Stand-in for the runtime's web form: no page is rendered; the form opened over a document
// holds its name and the document.
package com.progamma.is;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

public class WebForm
{
  public final String FormName;
  public final IDDocument Document;

  private WebForm(String FormName, IDDocument Document)
  {
    this.FormName=FormName;
    this.Document=Document;
  }

  public static WebForm NewInstance(WebEntryPoint MainFrm, IMDBObj IMDB, String FormName, int OpenAs, IDDocument Doc)
  {
    return new WebForm(FormName,Doc);
  }
}
