// Stand-in for the host framework (com.progamma), which is not to be had: the document initializer.
package com.progamma.doc;

import com.progamma.IDVariant;

public class MDOInit {

  public MDOInit() {
  }

  /** Gives every property of a new document an empty value. */
  public static void Initialize(IDDocument doc) {
    if (doc.aVars != null)
      for (int i = 0; i < doc.aVars.length; i++) doc.aVars[i] = new IDVariant();
  }

  /** Raises the document's OnInit event. */
  public static void Init(IDDocument doc) throws Exception {
    doc.OnInit();
  }

  /** Sets bError when the document holds errors. */
  public static void InternalValidate(IDDocument doc, int reason, IDVariant bError) {
    if (!doc.Errors.isEmpty()) bError.set(new IDVariant(true));
  }
}
