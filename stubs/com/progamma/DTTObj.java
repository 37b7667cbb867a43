// Stand-in for the runtime's debug trace: messages and their parameters are kept as lines.
package com.progamma;

public class DTTObj
{
  public final StringBuilder Trace=new StringBuilder();

  public void AddMsg(int Type, String Obj, int Code, String Proc, String Msg)
  {
    Trace.append(Proc).append(": ").append(Msg).append('\n');
  }

  public void AddParameter(String Obj, String Type, String Name, String Value)
  {
    Trace.append("  ").append(Name).append('=').append(Value).append('\n');
  }
}
