// Stand-in for the runtime's in-memory database: it holds only its size.
package com.progamma;

public class IMDBObj
{
  private final int Size;

  public IMDBObj(int Size)
  {
    this.Size=Size;
  }

  public int DBSize()
  {
    return Size;
  }
}
