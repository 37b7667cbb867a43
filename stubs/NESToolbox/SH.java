// Stand-in for the NESToolbox SH string functions used by this application. Both give the
// whole text when the delimiter is not found.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;

public class SH
{
  /**
   * The text right of the n-th delimiter counted from the right.
   */
  public static IDVariant rightUpToDelimiter(IDVariant Text, IDVariant Delimiter, IDVariant n, WebEntryPoint MainFrm, IMDBObj IMDB)
  {
    String s=Text.stringValue();
    String d=Delimiter.stringValue();
    int p=s.length()+1;
    for (int i=0;i<n.intValue();i++)
    {
      p=s.lastIndexOf(d,p-1);
      if (p<0)
        return new IDVariant(s);
    }
    return new IDVariant(s.substring(p+d.length()));
  }

  /**
   * The text left of the n-th delimiter counted from the left.
   */
  public static IDVariant LeftUpToDelimiter(IDVariant Text, IDVariant Delimiter, IDVariant n, WebEntryPoint MainFrm, IMDBObj IMDB)
  {
    String s=Text.stringValue();
    String d=Delimiter.stringValue();
    int p=-d.length();
    for (int i=0;i<n.intValue();i++)
    {
      p=s.indexOf(d,p+d.length());
      if (p<0)
        return new IDVariant(s);
    }
    return new IDVariant(s.substring(0,p));
  }
}
