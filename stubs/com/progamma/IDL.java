// Stand-in for the runtime's IDL function library: the text and number functions this
// application computes with.
package com.progamma;

public class IDL
{
  /**
   * Fills the |1 placeholder of Msg with P1.
   */
  public static IDVariant FormatMessage(IDVariant Msg, IDVariant P1)
  {
    return new IDVariant(Msg.stringValue().replace("|1",P1.stringValue()));
  }

  public static IDVariant Left(IDVariant s, IDVariant n)
  {
    return new IDVariant(s.stringValue().substring(0,n.intValue()));
  }

  public static IDVariant Length(IDVariant s)
  {
    return new IDVariant((long)s.stringValue().length());
  }

  public static IDVariant Sub(IDVariant a, IDVariant b)
  {
    return new IDVariant((long)a.intValue()-b.intValue());
  }

  /**
   * Replaces every occurrence of Find.
   */
  public static IDVariant Replace(IDVariant s, IDVariant Find, IDVariant Repl)
  {
    return new IDVariant(s.stringValue().replace(Find.stringValue(),Repl.stringValue()));
  }

  /**
   * Joins the two texts.
   */
  public static IDVariant Add(IDVariant a, IDVariant b)
  {
    return new IDVariant(a.stringValue()+b.stringValue());
  }
}
