/*
 * Checks the in-memory logger behind X's logInfo, logWarning and logError. Whether an entry is
 * kept depends on enableDTTNoneFileLogger having been called and on the debug level, and entries
 * reach the debug trace only while debug is on. Kept entries are read back as MemoryLogItem
 * objects in call order, and the logs viewer form lists them. The last test checks notes that
 * other helpers write to the debug trace while debug is on.
 */
package IxroTor;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.is.IDPanel;
import example.Example;
import org.junit.jupiter.api.Test;

class MemoryLogTest {
  private final MyWebEntryPoint w = Example.startSession("");
  private final IMDBObj imdb = w.IMDBInit.IMDB;

  /**
   * Logs one entry of each kind, numbered 1 to 3 in that order.
   */
  private void logAll() {
    X.logInfo(new IDVariant("started"), new IDVariant(1), w, imdb);
    X.logWarning(new IDVariant("slow"), new IDVariant(2), w, imdb);
    X.logError(new IDVariant("failed"), new IDVariant(3), w, imdb);
  }

  /**
   * The i-th kept entry, counted from 0 in call order.
   */
  private MemoryLogItem item(int i) {
    return (MemoryLogItem) w.DTTNONELOGGE.getITEMS().GetLoopCollection().get(i);
  }

  /**
   * With debug off, nothing is kept before the logger is enabled. After enabling with false, all
   * three entries are kept with their text, number and type (2 for the warning, 1 for the error),
   * and none reaches the trace.
   */
  @Test
  void debugOffKeepsEntriesOnceTheLoggerIsEnabled() {
    w.DTTObj.Level = 0;
    logAll();
    assertFalse(w.isDTTNoneFileLoggerEnabled());
    w.enableDTTNoneFileLogger(false);
    logAll();
    assertEquals(3, w.DTTNONELOGGE.getITEMS().Count());
    assertEquals("slow", item(1).getTEXT().stringValue());
    assertEquals(2, item(1).getNUMBER().intValue());
    assertEquals(2, item(1).getTYPE().intValue());
    assertEquals(1, item(2).getTYPE().intValue());
    assertTrue(w.DTTObj.Messages.isEmpty());
  }

  @Test
  void debugOnWritesTheDtt() {
    // Debug is on in a new session: the info entry goes to the trace with type 3, together with a
    // hint to enable the logger.
    logAll();
    assertEquals(3, w.DTTObj.Types.get(w.DTTObj.Messages.indexOf("started")));
    assertTrue(w.DTTObj.Contains("call enableDTTNoneFileLogger in the Application's Initialize event"));
    // With debug on, enabling with false keeps no entries, while true keeps them and also traces
    // them.
    w.enableDTTNoneFileLogger(false);
    X.logInfo(new IDVariant("not kept"), new IDVariant(4), w, imdb);
    assertEquals(0, w.DTTNONELOGGE.getITEMS().Count());
    w.enableDTTNoneFileLogger(true);
    X.logInfo(new IDVariant("kept"), new IDVariant(5), w, imdb);
    assertEquals("kept", item(0).getTEXT().stringValue());
    assertTrue(w.DTTObj.Contains("kept"));
  }

  @Test
  void logsViewerListsTheEntries() {
    w.enableDTTNoneFileLogger(true);
    logAll();
    // showLogsViewer returns 0 and opens the viewer, whose shifted form constant is 1 + 5, as the
    // first open form. Its first panel lists the three entries, starting with the first one
    // logged.
    assertEquals(0, X.showLogsViewer(w, imdb));
    ViewLogs viewer = (ViewLogs) w.GetForm(MyGlb.FRM_VIEWLOGS, 0);
    assertEquals(1 + 5, MyGlb.FRM_VIEWLOGS);
    assertSame(viewer, w.GetOpenForm(0));
    IDPanel list = viewer.GetPanel(new IDVariant(0));
    assertEquals(3, list.GetNumRows());
    assertEquals("started", ((MemoryLogItem) list.pDocument()).getTEXT().stringValue());
  }

  @Test
  void developerNotesReachTheDttWhileDebugIsOn() {
    IDCollection many = new IDCollection();
    for (int i = 0; i < 1001; i++) many.Add(new CH(w, imdb));
    CH.computeIDCollectionWithoutDuplicates(many, w, imdb);
    assertTrue(w.DTTObj.Contains("To be reviewed: findDocuments is very heavy"));
    w.DTTObj.Level = 0;
    AppTools.copyStringToClipboard(new IDVariant("x"), w, imdb);
    w.DTTObj.Level = 1;
    assertFalse(w.DTTObj.Contains("To be reviewed: the solution below"));
    AppTools.copyStringToClipboard(new IDVariant("x"), w, imdb);
    assertTrue(w.DTTObj.Contains("To be reviewed: the solution below uses a deprecated approach"));
  }
}
