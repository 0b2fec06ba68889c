/*
 * Provides the framework metadata for the MultipleDaysInMonthTE document type.
 * GetDOMD_MultipleDaysInMonthTE lazily builds a single DOMDObj holding the tag, a fixed GUID and
 * the UI name, and returns that object on every later call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class MultipleDaysInMonthTE extends IDDocument
{
  private static DOMDObj MDOMultipleDaysInMonthTE;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public MultipleDaysInMonthTE()
  {
  }

  public synchronized static DOMDObj GetDOMD_MultipleDaysInMonthTE()
  {
    if (MDOMultipleDaysInMonthTE!=null) return MDOMultipleDaysInMonthTE;

    MDOMultipleDaysInMonthTE = new DOMDObj();
    MDOMultipleDaysInMonthTE.ObjTag = "MultipleDaysInMonthTE";
    MDOMultipleDaysInMonthTE.ObjGUID = "39A93F4B-8B59-419B-A9AB-ED929C0F59FD";
    MDOMultipleDaysInMonthTE.UIName = "Multiple Days In Month TE";
    MDOMultipleDaysInMonthTE.Services = 0;
    MDOMultipleDaysInMonthTE.BaseProps = 0;
    MDOMultipleDaysInMonthTE.BaseOtherProps = 0;
    MDOMultipleDaysInMonthTE.BaseColls = 0;

    // All three counts are zero, in line with the zero base values set above.
    MDOMultipleDaysInMonthTE.SetNumProp(0);
    MDOMultipleDaysInMonthTE.SetNumOtherProp(0);
    MDOMultipleDaysInMonthTE.SetNumColl(0);

    return MDOMultipleDaysInMonthTE;
  }
}
