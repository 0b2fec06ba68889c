/*
 * Checks X's session helpers on a new session. Message boxes and prompts take their results from
 * the queued browser answers. The tests also cover scripts sent to the client, the application URL
 * built from the stored base URLs, browser versus server sessions, file renaming, active forms,
 * the shared URL file and debug settings. initializeAppUrl is the one with timing: it reads or
 * rewrites a file shared by sessions in the root folder, and a server session waits for a browser
 * session to write it.
 */
package IxroTor;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;
import example.Example;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.time.Duration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XTest {
  private final MyWebEntryPoint w = Example.startSession("");
  private final IMDBObj imdb = w.IMDBInit.IMDB;

  /**
   * Last element; the tests use it for the newest alert, script or question.
   */
  private static String last(java.util.List<String> list) {
    return list.get(list.size() - 1);
  }

  @Test
  void messagesSetTheModalTitleAndGiveTheBrowsersAnswer() {
    // MessageBox returns 0 and sets the modal title through a script, with the title's apostrophe
    // escaped by a backslash.
    assertEquals(0, X.MessageBox(new IDVariant("Saved"), new IDVariant("Tom's"), w, imdb));
    assertEquals("Saved", last(w.Alerts));
    assertTrue(last(w.ClientScripts).contains("innerText = 'Tom\\'s'"));
    // MessageConfirmEx returns the queued answer 2 unchanged.
    w.BrowserAnswers.add(new IDVariant(2));
    assertEquals(2, X.MessageConfirmEx(new IDVariant("Sure?"), new IDVariant("Yes|No|Maybe"), new IDVariant(""), w, imdb).intValue());
    w.BrowserAnswers.add(new IDVariant("Rome"));
    // With Bootstrap off, InputBox still returns the queued answer and records the question, but
    // traces that only Bootstrap is supported.
    w.Bootstrap = false;
    assertEquals("Rome", X.InputBox(new IDVariant("City?"), new IDVariant("Where"), w, imdb).stringValue());
    assertEquals("City?", last(w.Questions));
    assertTrue(w.DTTObj.Contains("Only Bootstrap supported"));
  }

  @Test
  void executeOnClientProtectsTheCommand() {
    // The leading * stays in front, and the rest is wrapped in try/catch so a failing script
    // throws nothing in the browser.
    X.executeOnClient(new IDVariant("*alert(1)"), w, imdb);
    assertEquals("*try{alert(1)}catch(ex){}", last(w.ClientScripts));
  }

  /**
   * Stores the page URL, baseOrSpecific + App.htm, at index 0 and the base at index 1, then asks
   * for the URL. When specific is set the base is passed as the third argument; otherwise an empty
   * one is passed.
   */
  private String url(String baseOrSpecific, boolean specific) {
    w.BASEURLARRAY = new IDArray();
    w.BASEURLARRAY.add_Value(new IDVariant(baseOrSpecific + "App.htm"));
    w.BASEURLARRAY.add_Value(new IDVariant(baseOrSpecific));
    return X.GetApplicationUrl(new IDVariant(0), new IDVariant(0), new IDVariant(specific ? baseOrSpecific : ""), w, imdb).stringValue();
  }

  /**
   * A named host on port 80 becomes https without the port, also when it is given as the specific
   * URL. A named host on port 8080 gets https and keeps its port. An IP address or localhost keeps
   * http and its port. A first argument of -1 gives the page URL instead of the base.
   */
  @Test
  void applicationUrl() {
    assertEquals("https://example.org/app/", url("http://example.org:80/app/", false));
    assertEquals("https://example.org/app/", url("http://example.org:80/app/", true));
    assertEquals("http://127.0.0.1:8080/app/", url("http://127.0.0.1:8080/app/", false));
    assertEquals("https://example.org:8080/app/", url("http://example.org:8080/app/", false));
    assertEquals("http://localhost:8080/app/", url("http://localhost:8080/app/", false));
    url("http://example.org:80/app/", false);
    assertEquals("https://example.org/app/App.htm", X.GetApplicationUrl(new IDVariant(-1), new IDVariant(0), new IDVariant(""), w, imdb).stringValue());
  }

  @Test
  void browserAndServerSessions() {
    w.Settings.put("J/SESSIONID", "ABC123");
    assertTrue(X.inBrowserSession(w, imdb));
    assertEquals("ABC123", X.getBrowserSessionID(w, imdb).stringValue());
    w.SessionName = "worker";
    assertTrue(X.inServerSession(w, imdb));
    assertTrue(X.getBrowserSessionID(w, imdb).isNull());
    assertTrue(w.DTTObj.Contains("You can read BrowserSessionID only in a browser session"));
  }

  @Test
  void renameFileReplacesAnExistingOne(@TempDir Path dir) throws Exception {
    Path a = Files.writeString(dir.resolve("a.txt"), "new"), b = Files.writeString(dir.resolve("b.txt"), "old");
    assertEquals(0, X.RenameFile(new IDVariant(a.toString()), new IDVariant(b.toString()), w, imdb));
    assertEquals("new", Files.readString(b));
    assertFalse(Files.exists(a));
    assertEquals(-1, X.RenameFile(new IDVariant(a.toString()), new IDVariant(b.toString()), w, imdb));
    assertEquals("new", Files.readString(b));
  }

  @Test
  void formsAndParameters() {
    WebForm first = new WebForm(w), second = new WebForm(w);
    first.Show(0);
    second.Show(0);
    // BringToFront makes the first form active even though the second was shown last.
    new X(w, imdb).BringToFront(first);
    assertEquals(first.FormIdx, w.ActiveFormIdx());
    w.Params.UseFluid = true;
    assertTrue(X.isFluidInUse(w, imdb));
  }

  @Test
  void initializeAppUrlSharesTheUrlsThroughAFile(@TempDir Path dir) throws Exception {
    MyWebEntryPoint s = Example.startSession(dir.toString());
    File file = dir.resolve("appurl.json").toFile();
    // A file written a minute ago by another session is kept and read
    Files.writeString(file.toPath(), "[\"http://other:8080/app/App.htm\",\"http://other:8080/app/\"]\n");
    file.setLastModified(System.currentTimeMillis() - 60000);
    X.initializeAppUrl(s, imdb);
    assertEquals("http://other:8080/app/", s.BASEURLARRAY.get_Value(new IDVariant(1)).stringValue());
    // One older than 30 minutes is written again with this session's urls
    Files.setLastModifiedTime(file.toPath(), FileTime.fromMillis(System.currentTimeMillis() - 31 * 60000));
    s = Example.startSession(dir.toString());
    X.initializeAppUrl(s, imdb);
    assertEquals("http://localhost:8080/app/App.htm", s.BASEURLARRAY.get_Value(new IDVariant(0)).stringValue());
    assertEquals("http://localhost:8080/app/", s.BASEURLARRAY.get_Value(new IDVariant(1)).stringValue());
    // A server session waits for the file a browser session writes
    file.delete();
    MyWebEntryPoint server = Example.startSession(dir.toString());
    server.SessionName = "worker";
    // The server session runs on its own thread. Still being alive after 300 ms means it is
    // waiting for the file, and it finishes once the browser session writes the file.
    Thread t = new Thread(() -> X.initializeAppUrl(server, imdb));
    t.start();
    Thread.sleep(300);
    assertTrue(t.isAlive());
    X.initializeAppUrl(s, imdb);
    t.join(5000);
    assertEquals("http://localhost:8080/app/", server.BASEURLARRAY.get_Value(new IDVariant(1)).stringValue());
    // Without a browser session writing it, the server session gives up
    file.delete();
    // With no browser session to write the file, the server session returns -1, and it must do so
    // within 20 seconds.
    assertEquals(-1, assertTimeoutPreemptively(Duration.ofSeconds(20), () -> X.initializeAppUrl(server, imdb)));
  }

  @Test
  void debugSettings() {
    assertTrue(X.debugIsOn(w, imdb));
    X.enableWidgetModeOnlyInDebug(w, imdb);
    assertTrue(w.Widget);
    w.DTTObj.Level = 0;
    X.enableWidgetModeOnlyInDebug(w, imdb);
    assertFalse(w.Widget);
    w.DTTObj.Level = 1;
    X.setLoopsBehaviorInDebug(new IDVariant(5), new IDVariant(50), w, imdb);
    assertEquals(5, w.DTTObj.LoggedLoops);
    assertEquals(50, w.DTTObj.MaxLoopCycles);
    X.setLoopsBehaviorInDebug(new IDVariant(100), new IDVariant(50), w, imdb);
    assertTrue(w.DTTObj.Contains("numberOfLoggedLoops cannot be greater than numberOfExecutedLoops"));
    assertEquals(10, w.DTTObj.LoggedLoops);
    assertEquals(10000000, w.DTTObj.MaxLoopCycles);
  }

  @Test
  void sleepTakesMillisecondsOrSeconds() {
    long start = System.nanoTime();
    X.Sleep(new IDVariant(120), new IDVariant(-1), w, imdb);
    long ms = (System.nanoTime() - start) / 1000000;
    assertTrue(ms >= 120 && ms < 1000, "slept " + ms + " ms");
  }
}
