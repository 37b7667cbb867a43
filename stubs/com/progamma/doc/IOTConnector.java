// Stand-in for the runtime's connector layer; this host has no connectors, so no metadata
// is added.
package com.progamma.doc;

public class IOTConnector
{
  public static void InitMetadata(Object MainFrm, DOMDObj MD)
  {
  }
}
