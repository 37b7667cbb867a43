// Stand-in for the runtime's web form: no page is rendered; the form opened over a document
// holds only its name.
package com.progamma.is;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

public class WebForm
{
  public final String FormName;

  private WebForm(String FormName)
  {
    this.FormName=FormName;
  }

  public static WebForm NewInstance(WebEntryPoint MainFrm, IMDBObj IMDB, String FormName, int OpenAs, IDDocument Doc)
  {
    return new WebForm(FormName);
  }
}
