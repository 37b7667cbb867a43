// Stand-in for the NESToolbox EX functions used by this application.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;

public class EX
{
  /**
   * The application's URL as the browser reached it, with its trailing slash; every caller
   * passes 0, 0, "" for the first three arguments.
   */
  public static IDVariant getApplicationUrl(IDVariant p1, IDVariant p2, IDVariant p3, WebEntryPoint MainFrm, IMDBObj IMDB)
  {
    return new IDVariant(MainFrm.ApplicationURL);
  }
}
