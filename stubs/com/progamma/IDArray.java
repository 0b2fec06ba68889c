// Stand-in for the host framework (com.progamma), which is not to be had: a 0-based array.
package com.progamma;

import java.io.Serializable;
import java.util.ArrayList;

public class IDArray implements Serializable {
  private final ArrayList<Object> items = new ArrayList<>();

  public IDArray() {
  }

  /** Keeps a copy of the value. */
  public void add_Value(IDVariant v) {
    items.add(new IDVariant(v));
  }

  public void add_Object(Object o) {
    items.add(o);
  }

  /** Past the end, or on an object element, the result is an empty value. */
  public IDVariant get_Value(IDVariant index) {
    Object o = get_Object(index);
    return o instanceof IDVariant ? (IDVariant) o : new IDVariant();
  }

  public Object get_Object(IDVariant index) {
    int i = index.intValue();
    return i >= 0 && i < items.size() ? items.get(i) : null;
  }

  public int Size() {
    return items.size();
  }

  public void Clear() {
    items.clear();
  }
}
