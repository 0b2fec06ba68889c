/*
 * Describes the MonthsIntervalTE document type to the framework: no properties, other properties
 * or collections, with a tag, a fixed GUID and a UI name held in one shared DOMDObj.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class MonthsIntervalTE extends IDDocument
{
  private static DOMDObj MDOMonthsIntervalTE;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public MonthsIntervalTE()
  {
  }

  public synchronized static DOMDObj GetDOMD_MonthsIntervalTE()
  {
    // Synchronizing on the class means concurrent first calls still create only one metadata
    // object.
    if (MDOMonthsIntervalTE!=null) return MDOMonthsIntervalTE;

    MDOMonthsIntervalTE = new DOMDObj();
    MDOMonthsIntervalTE.ObjTag = "MonthsIntervalTE";
    MDOMonthsIntervalTE.ObjGUID = "F6FC9542-0D08-40B5-A83D-D4BDC8A5AF9C";
    MDOMonthsIntervalTE.UIName = "Months Interval TE";
    MDOMonthsIntervalTE.Services = 0;
    MDOMonthsIntervalTE.BaseProps = 0;
    MDOMonthsIntervalTE.BaseOtherProps = 0;
    MDOMonthsIntervalTE.BaseColls = 0;

    MDOMonthsIntervalTE.SetNumProp(0);
    MDOMonthsIntervalTE.SetNumOtherProp(0);
    MDOMonthsIntervalTE.SetNumColl(0);

    return MDOMonthsIntervalTE;
  }
}
