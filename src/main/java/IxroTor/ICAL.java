/*
 * Declares a document type with no data; GetDOMD_ICAL creates one metadata descriptor on its first
 * call and returns the cached object afterwards.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class ICAL extends IDDocument
{
  private static DOMDObj MDOICAL;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ICAL()
  {
  }

  public synchronized static DOMDObj GetDOMD_ICAL()
  {
    if (MDOICAL!=null) return MDOICAL;

    MDOICAL = new DOMDObj();
    MDOICAL.ObjTag = "ICAL";
    MDOICAL.ObjGUID = "BF373DCB-31BD-4BB6-BC06-D25B15389183";
    MDOICAL.UIName = "ICAL";
    MDOICAL.Services = 0;
    MDOICAL.BaseProps = 0;
    MDOICAL.BaseOtherProps = 0;
    MDOICAL.BaseColls = 0;

    // Every count is zero, so nothing is listed.
    MDOICAL.SetNumProp(0);
    MDOICAL.SetNumOtherProp(0);
    MDOICAL.SetNumColl(0);

    return MDOICAL;
  }
}
