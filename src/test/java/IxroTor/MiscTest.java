/*
 * Checks Misc's conversion helpers on a new session: color values, an address line built from its
 * parts, a file path turned into a URL under the application's base URL, and whether a URL's host
 * is an IP address.
 */
package IxroTor;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import example.Example;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MiscTest {
  private final MyWebEntryPoint w = Example.startSession("");
  private final IMDBObj imdb = w.IMDBInit.IMDB;

  private IDVariant address(String street, String zip, String city, String province) {
    return Misc.addressPartsToString(new IDVariant(street), new IDVariant(zip), new IDVariant(city), new IDVariant(province), w, imdb);
  }

  /**
   * Both expected colors are the input plus 16777216: 255 gives 16777471 and 16777215 gives
   * 33554431. Address parts join as street - zip city (province), and empty parts drop out
   * together with their separators.
   */
  @Test
  void colorsAndAddresses() {
    assertEquals(16777471, Misc.dxColorToInde(new IDVariant(255), w, imdb).intValue());
    assertEquals(33554431, Misc.dxColorToInde(new IDVariant(16777215), w, imdb).intValue());
    assertEquals("Via Roma 1 - 00100 Roma (RM)", address("Via Roma 1", "00100", "Roma", "RM").stringValue());
    assertEquals("Roma (RM)", address("", "", "Roma", "RM").stringValue());
    assertEquals("Via Roma 1", address("Via Roma 1", "", "", "").stringValue());
  }

  @Test
  void pathToUrl(@TempDir Path dir) {
    // A session rooted at the temp folder; initializeAppUrl gives it the base URL that pathToUrl
    // puts in place of that folder.
    MyWebEntryPoint s = Example.startSession(dir.toString());
    X.initializeAppUrl(s, imdb);
    assertEquals("http://localhost:8080/app/images/logo.png", Misc.pathToUrl(new IDVariant(dir + "/images/logo.png"), s, imdb).stringValue());
  }

  /**
   * An IP host counts with or without a port. A URL that does not start with http gives false and
   * a trace message.
   */
  @Test
  void containsAnIp() {
    assertTrue(Misc.containsAnIp(new IDVariant("http://127.0.0.1/app"), w, imdb));
    assertTrue(Misc.containsAnIp(new IDVariant("http://127.0.0.1:8080/app"), w, imdb));
    assertFalse(Misc.containsAnIp(new IDVariant("https://example.org/app"), w, imdb));
    assertFalse(Misc.containsAnIp(new IDVariant("ftp://127.0.0.1/app"), w, imdb));
    assertTrue(w.DTTObj.Contains("url must start with 'http'"));
  }
}
