// Stand-in for the runtime's property metadata.
package com.progamma.doc;

public class DOMDProp
{
  public String Concept;
}
