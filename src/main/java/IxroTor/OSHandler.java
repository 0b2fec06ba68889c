/*
 * Reports the operating system the JVM runs on through the static getOS: one of three short names,
 * or otherwise the lowercased name itself. The class has no properties or collections, and its
 * shared metadata object is built on first request.
 */
package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class OSHandler extends IDDocument
{
  private static DOMDObj MDOOSHandler;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public OSHandler()
  {
  }

  public synchronized static DOMDObj GetDOMD_OSHandler()
  {
    if (MDOOSHandler!=null) return MDOOSHandler;

    MDOOSHandler = new DOMDObj();
    MDOOSHandler.ObjTag = "OSHandler";
    MDOOSHandler.ObjGUID = "0C806B94-04C2-4872-8CB8-8ACBE65A5461";
    MDOOSHandler.UIName = "OSHandler";
    MDOOSHandler.Services = 0;
    MDOOSHandler.BaseProps = 0;
    MDOOSHandler.BaseOtherProps = 0;
    MDOOSHandler.BaseColls = 0;

    MDOOSHandler.SetNumProp(0);
    MDOOSHandler.SetNumOtherProp(0);
    MDOOSHandler.SetNumColl(0);

    return MDOOSHandler;
  }

  public static IDVariant getOS(MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // "linux", "windows", "mac", or the name the JVM reports
      String v_OSNAME = System.getProperty("os.name").toLowerCase();
      // The prefix checks run on the lowercased name: "Mac OS X" becomes "mac os x" and matches
      // "mac", while "SunOS" falls through and comes back as "sunos".
      if (v_OSNAME.startsWith("linux")) return new IDVariant("linux");
      if (v_OSNAME.startsWith("windows")) return new IDVariant("windows");
      if (v_OSNAME.startsWith("mac")) return new IDVariant("mac");
      return new IDVariant(v_OSNAME);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("OSHandler", "getOS", _e);
      return new IDVariant();
    }
  }
}
