/*
 * Supplies framework metadata for the Logger document type, which declares no properties or
 * collections. The DOMDObj is created once, on the first GetDOMD_Logger call, and reused after
 * that.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class Logger extends IDDocument
{
  private static DOMDObj MDOLogger;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public Logger()
  {
  }

  public synchronized static DOMDObj GetDOMD_Logger()
  {
    if (MDOLogger!=null) return MDOLogger;

    MDOLogger = new DOMDObj();
    MDOLogger.ObjTag = "Logger";
    MDOLogger.ObjGUID = "782E0215-2DD5-4210-9501-D5F82D390274";
    MDOLogger.UIName = "Logger";
    MDOLogger.Services = 0;
    MDOLogger.BaseProps = 0;
    MDOLogger.BaseOtherProps = 0;
    MDOLogger.BaseColls = 0;

    MDOLogger.SetNumProp(0);
    MDOLogger.SetNumOtherProp(0);
    MDOLogger.SetNumColl(0);

    return MDOLogger;
  }
}
