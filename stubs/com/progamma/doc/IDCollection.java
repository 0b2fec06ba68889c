// Stand-in for the host framework (com.progamma), which is not to be had: an ordered collection of documents.
package com.progamma.doc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IDCollection implements Serializable {
  private final ArrayList<IDDocument> docs = new ArrayList<>();
  private Object mainFrm, imdb;

  public IDCollection() {
  }

  public void set_MainFrm(Object mainFrm) {
    this.mainFrm = mainFrm;
  }

  public void set_imdb(Object imdb) {
    this.imdb = imdb;
  }

  public int Count() {
    return docs.size();
  }

  public void Add(IDDocument doc) {
    docs.add(doc);
    if (doc.parent == null) doc.parent = this;
  }

  /** By reference the same documents are added; by value copies that keep each DocID. */
  public void AddAll(IDCollection src, boolean byRef) {
    for (IDDocument d : src.docs) Add(byRef ? d : d.copy(true));
  }

  /** A copy of the list, to loop over. */
  public List GetLoopCollection() {
    return new ArrayList<>(docs);
  }

  /** The documents with the same DocID as doc, doc itself included. */
  public IDCollection FindDocs(IDDocument doc) {
    IDCollection found = new IDCollection();
    for (IDDocument d : docs) if (d.DocID().equals(doc.DocID(), true)) found.docs.add(d);
    return found;
  }

  public void PurgeDeleted() {
    docs.removeIf(IDDocument::Deleted);
  }

  public void Remove(IDDocument doc) {
    docs.remove(doc);
  }
}
