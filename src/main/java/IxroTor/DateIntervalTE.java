/*
 * Declares a document type with no properties or collections; GetDOMD_DateIntervalTE builds its
 * metadata descriptor on the first call and returns the cached one thereafter.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DateIntervalTE extends IDDocument
{
  private static DOMDObj MDODateIntervalTE;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public DateIntervalTE()
  {
  }

  public synchronized static DOMDObj GetDOMD_DateIntervalTE()
  {
    if (MDODateIntervalTE!=null) return MDODateIntervalTE;

    MDODateIntervalTE = new DOMDObj();
    MDODateIntervalTE.ObjTag = "DateIntervalTE";
    MDODateIntervalTE.ObjGUID = "011B45AB-578D-411B-B27C-399A8A8197F1";
    // UIName is the display form of the tag, split into words.
    MDODateIntervalTE.UIName = "Date Interval TE";
    MDODateIntervalTE.Services = 0;
    MDODateIntervalTE.BaseProps = 0;
    MDODateIntervalTE.BaseOtherProps = 0;
    MDODateIntervalTE.BaseColls = 0;

    // All counts zero: the descriptor lists no members.
    MDODateIntervalTE.SetNumProp(0);
    MDODateIntervalTE.SetNumOtherProp(0);
    MDODateIntervalTE.SetNumColl(0);

    return MDODateIntervalTE;
  }
}
