/*
 * Supplies the RecurrenceTE document type's framework metadata: a single lazily built DOMDObj with
 * the tag, a fixed GUID and the UI name, and zero properties, other properties and collections.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class RecurrenceTE extends IDDocument
{
  private static DOMDObj MDORecurrenceTE;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public RecurrenceTE()
  {
  }

  public synchronized static DOMDObj GetDOMD_RecurrenceTE()
  {
    if (MDORecurrenceTE!=null) return MDORecurrenceTE;

    MDORecurrenceTE = new DOMDObj();
    MDORecurrenceTE.ObjTag = "RecurrenceTE";
    MDORecurrenceTE.ObjGUID = "98B22282-C1E2-4507-B4BF-16C1B82C436F";
    MDORecurrenceTE.UIName = "Recurrence TE";
    MDORecurrenceTE.Services = 0;
    MDORecurrenceTE.BaseProps = 0;
    MDORecurrenceTE.BaseOtherProps = 0;
    MDORecurrenceTE.BaseColls = 0;

    MDORecurrenceTE.SetNumProp(0);
    MDORecurrenceTE.SetNumOtherProp(0);
    MDORecurrenceTE.SetNumColl(0);

    return MDORecurrenceTE;
  }
}
