// Stand-in for the runtime's metadata-driven initialization and validation; documents without
// properties, as here, have nothing to initialize or validate.
package com.progamma.doc;

import com.progamma.IDVariant;

public class MDOInit
{
  public static void Init(IDDocument Doc) throws Exception
  {
  }

  public static void InternalValidate(IDDocument Doc, int Reason, IDVariant bError)
  {
  }
}
