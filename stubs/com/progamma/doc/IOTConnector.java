// Stand-in for the host framework (com.progamma), which is not to be had: hands document metadata to the application.
package com.progamma.doc;

public class IOTConnector {

  /** The host lets an IoT connector of the application adjust the metadata; no application here has one. */
  public static void InitMetadata(Object mainFrm, DOMDObj md) {
  }
}
