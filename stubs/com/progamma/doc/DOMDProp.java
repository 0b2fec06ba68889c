// Stand-in for the host framework (com.progamma), which is not to be had: the metadata of a property.
package com.progamma.doc;

import java.io.Serializable;

public class DOMDProp implements Serializable {
  public int Index, DataType, MaxLength, vScale;
  public String ObjTag, Name, UIName, GUID, DataTypeName, ChildrenName, Concept;
  public boolean Visible, Private, Transient;

  public DOMDProp() {
  }
}
