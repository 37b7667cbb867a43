// Stand-in for the runtime's document collection: it holds the frame and database it is given.
package com.progamma.doc;

public class IDCollection
{
  private Object MainFrm;
  private Object IMDB;

  public void set_MainFrm(Object mainfrm)
  {
    MainFrm=mainfrm;
  }

  public void set_imdb(Object imdb)
  {
    IMDB=imdb;
  }
}
