/*
 * Gives the WeekdayInMonthTE document type a static DOMDObj built on first demand. It has a tag,
 * identifier and display name, all base offsets zero, and no properties, other properties or
 * collections.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class WeekdayInMonthTE extends IDDocument
{
  private static DOMDObj MDOWeekdayInMonthTE;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public WeekdayInMonthTE()
  {
  }

  public synchronized static DOMDObj GetDOMD_WeekdayInMonthTE()
  {
    if (MDOWeekdayInMonthTE!=null) return MDOWeekdayInMonthTE;

    MDOWeekdayInMonthTE = new DOMDObj();
    MDOWeekdayInMonthTE.ObjTag = "WeekdayInMonthTE";
    MDOWeekdayInMonthTE.ObjGUID = "EA403ED3-230F-449C-A21C-8ED57C063D20";
    MDOWeekdayInMonthTE.UIName = "Weekday In Month TE";
    MDOWeekdayInMonthTE.Services = 0;
    MDOWeekdayInMonthTE.BaseProps = 0;
    MDOWeekdayInMonthTE.BaseOtherProps = 0;
    MDOWeekdayInMonthTE.BaseColls = 0;

    // Property, other-property and collection counts are all zero, like the base offsets above.
    MDOWeekdayInMonthTE.SetNumProp(0);
    MDOWeekdayInMonthTE.SetNumOtherProp(0);
    MDOWeekdayInMonthTE.SetNumColl(0);

    return MDOWeekdayInMonthTE;
  }
}
