// Stand-in for the host framework (com.progamma), which is not to be had: the metadata of a document class.
package com.progamma.doc;

import java.io.Serializable;

/** Properties, other properties and collections are numbered from 1. */
public class DOMDObj implements Serializable {
  public String ObjTag, ObjGUID, UIName, FormName;
  public int Services, BaseProps, BaseOtherProps, BaseColls;
  private DOMDProp[] props = new DOMDProp[1], otherProps = new DOMDProp[1];
  private DOMDColl[] colls = new DOMDColl[1];

  public DOMDObj() {
  }

  public void SetNumProp(int n) {
    props = new DOMDProp[n + 1];
    for (int i = 1; i <= n; i++) props[i] = new DOMDProp();
  }

  public void SetNumOtherProp(int n) {
    otherProps = new DOMDProp[n + 1];
  }

  public void SetNumColl(int n) {
    colls = new DOMDColl[n + 1];
  }

  public void SetOtherProp(int i, DOMDProp p) {
    otherProps[i] = p;
  }

  public void SetColl(int i, DOMDColl c) {
    colls[i] = c;
  }

  public int GetNumColl() {
    return colls.length - 1;
  }

  public DOMDProp GetProp(int i) {
    return props[i];
  }
}
