// Stand-in for the runtime's document base class: a document's values live in aVars; it has no
// database, collections or other properties of its own, and its events do nothing.
package com.progamma.doc;

import com.progamma.IDConnection;
import com.progamma.IDVariant;

import java.util.LinkedList;

public abstract class IDDocument
{
  protected IDVariant[] aVars;

  public abstract DOMDObj GetMD();

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
  }

  public IDConnection GetDBObj(boolean Open)
  {
    return null;
  }

  public void InitDefaults()
  {
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    aVars[Idx]=NewValue;
  }

  public Object GetOtherPropByIndex(int Idx)
  {
    return null;
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
  }

  public IDCollection GetCollByIndex(int Idx)
  {
    return null;
  }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
  }

  public void OnSQLQuery(IDVariant SQL, IDVariant Type, IDVariant AddWhere)
  {
  }

  public void OnShow(IDVariant FormName)
  {
  }
}
