/*
 * Checks AppTools helpers against a session started by Example.startSession: the client scripts
 * they append, the DTT request list, public-IP lookup and the local address. Each test instance
 * builds its own session, so scripts and requests do not carry over between tests.
 */
package IxroTor;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.sun.net.httpserver.HttpServer;
import example.Example;
import ipservice.PublicIpLookup;
import java.net.InetAddress;
import org.junit.jupiter.api.Test;

class AppToolsTest {
  private final MyWebEntryPoint w = Example.startSession("");
  private final IMDBObj imdb = w.IMDBInit.IMDB;

  private String lastScript() {
    // Helper output is checked on the newest script, the last one in ClientScripts.
    return w.ClientScripts.get(w.ClientScripts.size() - 1);
  }

  @Test
  void pleaseWaitDelayIsNeverNegative() {
    // A negative delay is clamped: -5 is written as DelayDlgTime = 0.
    AppTools.SetDelayOfPleaseWaitBox(new IDVariant(-5), w, imdb);
    assertEquals("RD3_ClientParams.DelayDlgTime = 0;", lastScript());
  }

  @Test
  void dttRequests() {
    AppTools.createNewDTTRequest(new IDVariant("import"), new IDVariant("I acknowledge"), new IDVariant(""), w, imdb);
    // The stored entry is the name joined to itself with a bar, not to the second argument.
    assertEquals("import|import", w.DTTObj.Requests.get(0));
    AppTools.setCurrentDTTRequestName(new IDVariant("export"), new IDVariant("all rows"), w, imdb);
    assertEquals("export|all rows", w.DTTObj.Requests.get(0));
    AppTools.createNewDTTRequest(new IDVariant("other"), new IDVariant("ok"), new IDVariant(""), w, imdb);
    // While one request exists, a second createNewDTTRequest adds nothing and logs the message
    // checked below.
    assertEquals(1, w.DTTObj.Requests.size());
    assertTrue(w.DTTObj.Contains("createNewDTTRequest must be called passing the expected value"));
  }

  @Test
  void textsAreEscapedInsideTheClientScripts() {
    AppTools.AddCssRule(new IDVariant("a::after{content:'x'}"), w, imdb);
    // Single quotes in the text become \' and a newline becomes \n, so the text stays one quoted
    // JavaScript string.
    assertTrue(lastScript().contains("style.textContent = 'a::after{content:\\'x\\'}';"));
    AppTools.addCssStyleToDom(new IDVariant("b{}\n"), w, imdb);
    assertTrue(lastScript().contains("style.textContent = 'b{}\\n';"));
    AppTools.copyStringToClipboard(new IDVariant("it's"), w, imdb);
    assertEquals("*try{navigator.clipboard.writeText('it\\'s');}catch(ex){}", lastScript());
  }

  @Test
  void publicIpComesFromTheProxyHeaderOrTheLookupService() throws Exception {
    w.RequestHeaders.set_Value(new IDVariant("x-forwarded-for"), new IDVariant("203.0.113.7"));
    assertEquals("203.0.113.7", AppTools.getPublicIPAddress(w, imdb).stringValue());
    MyWebEntryPoint direct = Example.startSession("");
    // A local HttpServer answers for the lookup host, and a session with no forwarded header gets
    // its answer. stop(0) in finally frees the server even if the assertion fails.
    HttpServer lookup = PublicIpLookup.start("json.geoiplookup.io");
    try {
      assertEquals("127.0.0.1", AppTools.getPublicIPAddress(direct, imdb).stringValue());
    } finally {
      lookup.stop(0);
    }
  }

  @Test
  void ipAddressOfThisMachine() throws Exception {
    assertEquals(InetAddress.getLocalHost().getHostAddress(), AppTools.getIpAddress(w, imdb).stringValue());
  }
}
