/*
 * Writes notes for developers into the session's DTT trace, but only while X.debugIsOn reports
 * debug for the session. ToBeReviewed and temporaryWorkaround each fill a message template with
 * IDL.FormatMessage and add the text to MainFrm.DTTObj with the values 999 and 2. Both return 0
 * whether or not anything was written, and -1 after passing an exception to MainFrm.ErrObj.
 */
package IxroTor;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DevTools extends IDDocument
{
  private static DOMDObj MDODevTools;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public DevTools()
  {
  }

  public synchronized static DOMDObj GetDOMD_DevTools()
  {
    if (MDODevTools!=null) return MDODevTools;

    MDODevTools = new DOMDObj();
    MDODevTools.ObjTag = "DevTools";
    MDODevTools.ObjGUID = "6A7A2232-56FC-41BA-AF64-38467788CD61";
    MDODevTools.UIName = "Dev Tools";
    MDODevTools.Services = 0;
    MDODevTools.BaseProps = 0;
    MDODevTools.BaseOtherProps = 0;
    MDODevTools.BaseColls = 0;

    MDODevTools.SetNumProp(0);
    MDODevTools.SetNumOtherProp(0);
    MDODevTools.SetNumColl(0);

    return MDODevTools;
  }

  /**
   * For text "x" the trace line reads "To be reviewed: x".
   */
  public static int ToBeReviewed(IDVariant text, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // A note for the developers, written to the DTT while debug is on
      if (X.debugIsOn(MainFrm, IMDB))
        MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("To be reviewed: |1"), text).stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("DevTools", "ToBeReviewed", _e);
      return -1;
    }
  }

  /**
   * The template puts removeInVersion first, then text, author and reference; trim drops the
   * blanks left by empty trailing values, so text "a", version "2" and no author or reference give
   * "Temporary workaround, to be removed in version 2: a".
   */
  public static int temporaryWorkaround(IDVariant text, IDVariant removeInVersion, IDVariant author, IDVariant reference, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // A note on a workaround to remove in a later version, written to the DTT while debug is on
      if (X.debugIsOn(MainFrm, IMDB))
        MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Temporary workaround, to be removed in version |2: |1 |3 |4"), text, removeInVersion, author, reference).stringValue().trim(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("DevTools", "temporaryWorkaround", _e);
      return -1;
    }
  }
}
