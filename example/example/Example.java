// The host's part, as the application server would do it: starts an application session with the
// component, then calls a few of the component's public calls and prints what they return.

package example;

import IxroTor.DTH;
import IxroTor.IMDBDef1;
import IxroTor.Misc;
import IxroTor.MyGlb;
import IxroTor.MyWebEntryPoint;
import IxroTor.X;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;

import java.nio.file.Files;

/**
 * Runs once, when the class loads, so the IMDB size and FilledTo are set before any session is
 * started with APPLICATION.
 */
public class Example {
  /** The application the component is loaded into: 5 forms and 40 tables of its own. */
  public static final ImdbInit APPLICATION = new ImdbInit(null);

  static {
    APPLICATION.IMDB.set_DBSize(40);
    Glb.FilledTo = 5;
  }

  /** A browser session of the application with the component, in debug, on the folder realPath. */
  public static MyWebEntryPoint startSession(String realPath) {
    MyWebEntryPoint w = new MyWebEntryPoint();
    w.RealPath = realPath;
    // RealPath and the DTT level are set before Start, so the session starts with them already in
    // place.
    w.DTTObj.Level = 1;
    w.Start(APPLICATION);
    return w;
  }

  public static void main(String[] args) throws Exception {
    // Each run uses a new temporary folder, and nothing here deletes it.
    MyWebEntryPoint w = startSession(Files.createTempDirectory("ixrotor").toString());
    IMDBObj imdb = w.IMDBInit.IMDB;
    System.out.println("MyGlb.FRM_VIEWLOGS, shifted past the application's 5 forms: " + MyGlb.FRM_VIEWLOGS);
    System.out.println("IMDBDef1.TMP_RECORDSET, shifted past its 40 tables: " + IMDBDef1.TMP_RECORDSET);
    // The arguments are year, month, day, hour, minute and second, so this is 15 March 2024 at
    // midnight.
    IDVariant date = IDL.DateTimeEx(new IDVariant(2024), new IDVariant(3), new IDVariant(15), new IDVariant(0), new IDVariant(0), new IDVariant(0));
    System.out.println("DTH.daysFrom1900(15/03/2024): " + DTH.daysFrom1900(date, w, imdb));
    System.out.println("DTH.minutesToHhNnString(125): " + DTH.minutesToHhNnString(new IDVariant(125), w, imdb));
    System.out.println("Misc.addressPartsToString: " + Misc.addressPartsToString(new IDVariant("Via Roma 1"), new IDVariant("00100"), new IDVariant("Roma"), new IDVariant("RM"), w, imdb));
    X.initializeAppUrl(w, imdb);
    System.out.println("X.GetApplicationUrl of http://example.org:80/app/: " + X.GetApplicationUrl(new IDVariant(0), new IDVariant(0), new IDVariant("http://example.org:80/app/"), w, imdb));
    System.out.println("Misc.pathToUrl of RealPath/images/logo.png: " + Misc.pathToUrl(new IDVariant(w.RealPath + "/images/logo.png"), w, imdb));
  }
}
