// Stand-in for the host framework (com.progamma), which is not to be had: the metadata of a collection.
package com.progamma.doc;

import java.io.Serializable;

public class DOMDColl implements Serializable {
  public int Index;
  public String Name, ChildrenName;
  public boolean Transient, Visible;

  public DOMDColl() {
  }
}
