// Stand-in for the host framework (com.progamma), which is not to be had: the session's error handler.
package com.progamma.is;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrorObject implements Serializable {
  /** "Class.Method: message" of each error reported. */
  public final ArrayList<String> Errors = new ArrayList<>();

  public void ProcError(String cls, String method, Exception e) {
    String text = cls + "." + method + ": " + e;
    Errors.add(text);
    System.err.println("[ProcError] " + text);
  }
}
