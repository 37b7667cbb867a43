// Stand-in for the runtime's error handler: an error that a function caught is printed and kept.
package com.progamma.is;

public class ErrorObj
{
  public String LastError;

  public void ProcError(String Obj, String Proc, Exception e)
  {
    LastError=Obj+"."+Proc+": "+e;
    System.err.println("["+Obj+"."+Proc+"] "+e);
  }
}
