/*
 * Tests CH's collection helpers: removing duplicate documents and testing whether a collection
 * holds a document.
 */
package IxroTor;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import example.Example;
import org.junit.jupiter.api.Test;

class CHTest {
  private final MyWebEntryPoint w = Example.startSession("");
  private final IMDBObj imdb = w.IMDBInit.IMDB;

  @Test
  void duplicatesAreRemovedKeepingOneOfEach() {
    CH a = new CH(w, imdb), b = new CH(w, imdb);
    IDCollection in = new IDCollection();
    in.Add(a);
    in.Add(b);
    in.Add(a);
    in.Add(a);
    // The input a, b, a, a (count 4) gives an output of 2 holding a and b once each, and the input
    // keeps all 4.
    IDCollection out = CH.computeIDCollectionWithoutDuplicates(in, w, imdb);
    assertEquals(4, in.Count());
    assertEquals(2, out.Count());
    assertEquals(1, out.FindDocs(a).Count());
    assertEquals(1, out.FindDocs(b).Count());
  }

  @Test
  void containsDocumentByDocID() {
    CH a = new CH(w, imdb), b = new CH(w, imdb);
    IDCollection in = new IDCollection();
    assertFalse(CH.idCollectionAlreadyContainsDocument(in, a, w, imdb));
    // An empty collection returns false and also logs a DTT message.
    assertTrue(w.DTTObj.Contains("An empty collection cannot contain a document"));
    in.Add(a);
    assertTrue(CH.idCollectionAlreadyContainsDocument(in, a, w, imdb));
    // b is a different document, so it is absent even though it has the same type and session as
    // a.
    assertFalse(CH.idCollectionAlreadyContainsDocument(in, b, w, imdb));
  }
}
