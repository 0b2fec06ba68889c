// Stand-in for the host framework (com.progamma), which is not to be had: a map keyed by text.
package com.progamma;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class IDMap implements Serializable {
  private final LinkedHashMap<String, Object> items = new LinkedHashMap<>();

  public IDMap() {
  }

  public boolean ContainsKey(IDVariant key) {
    return items.containsKey(key.stringValue());
  }

  /** A missing key, or an object entry, gives an empty value. */
  public IDVariant get_Value(IDVariant key) {
    Object o = items.get(key.stringValue());
    return o instanceof IDVariant ? (IDVariant) o : new IDVariant();
  }

  public void set_Value(IDVariant key, IDVariant value) {
    items.put(key.stringValue(), new IDVariant(value));
  }

  public Object get_Object(IDVariant key) {
    return items.get(key.stringValue());
  }

  public void set_Object(IDVariant key, Object value) {
    items.put(key.stringValue(), value);
  }

  public IDArray GetKeys() {
    IDArray a = new IDArray();
    for (String k : items.keySet()) a.add_Value(new IDVariant(k));
    return a;
  }
}
