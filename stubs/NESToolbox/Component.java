// Stand-in for the NESToolbox component object that an application frame holds: the frame
// and database that its functions read.
package NESToolbox;

import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;

public class Component
{
  public WebEntryPoint MainFrm;
  public IMDBObj IMDB;

  public Component(WebEntryPoint MainFrm, IMDBObj IMDB)
  {
    this.MainFrm=MainFrm;
    this.IMDB=IMDB;
  }
}
