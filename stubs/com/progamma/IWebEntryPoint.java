// Stand-in for the host framework (com.progamma), which is not to be had: what a session offers its documents.
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.DTTObject;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint {
  IWebEntryPoint GetApplication();

  IDDocument CreateDocument(String className);

  WebEntryPoint GetCompFromNameSpace(String nameSpace);

  DTTObject getDTTObj();
}
