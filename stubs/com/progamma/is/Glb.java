// Stand-in for the runtime's global helpers used by this application.
package com.progamma.is;

public class Glb
{
  public static boolean ClassWithPackage(Class c)
  {
    return c.getPackage()!=null && c.getPackage().getName().length()>0;
  }
}
