// Stand-in for the runtime's IDVariant value type: the value is held as text, with the members
// this application calls.
package com.progamma;

public class IDVariant
{
  private String Value;

  public IDVariant()
  {
    Value="";
  }

  public IDVariant(String v)
  {
    Value=(v==null) ? "" : v;
  }

  public IDVariant(long v)
  {
    Value=String.valueOf(v);
  }

  public IDVariant(boolean v)
  {
    Value=String.valueOf(v);
  }

  public IDVariant(IDVariant v)
  {
    Value=v.Value;
  }

  /**
   * The empty value of type Type (5: text).
   */
  public IDVariant(int v, int Type)
  {
    Value="";
  }

  public String stringValue()
  {
    return Value;
  }

  public boolean booleanValue()
  {
    return Boolean.parseBoolean(Value);
  }

  public int intValue()
  {
    return Integer.parseInt(Value);
  }

  /**
   * Equal when the texts are equal; every caller asks for the exact comparison.
   */
  public boolean equals(IDVariant v, boolean Exact)
  {
    return Value.equals(v.Value);
  }

  public void set(IDVariant v)
  {
    Value=v.Value;
  }

  public String toString()
  {
    return Value;
  }
}
