// Stand-in for the runtime's document collection; this application's documents have none, so
// the frame and database handed to it are not kept.
package com.progamma.doc;

public class IDCollection
{
  public void set_MainFrm(Object mainfrm)
  {
  }

  public void set_imdb(Object imdb)
  {
  }
}
