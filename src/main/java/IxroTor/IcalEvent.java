/*
 * Declares a document type without properties or collections; GetDOMD_IcalEvent lazily builds its
 * metadata descriptor under the class lock and caches it.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class IcalEvent extends IDDocument
{
  private static DOMDObj MDOIcalEvent;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public IcalEvent()
  {
  }

  public synchronized static DOMDObj GetDOMD_IcalEvent()
  {
    // Returns the first descriptor built; it is not rebuilt.
    if (MDOIcalEvent!=null) return MDOIcalEvent;

    MDOIcalEvent = new DOMDObj();
    MDOIcalEvent.ObjTag = "IcalEvent";
    MDOIcalEvent.ObjGUID = "F7E1E2CF-F1C8-4609-B17E-555169F15C4E";
    MDOIcalEvent.UIName = "Ical Event";
    MDOIcalEvent.Services = 0;
    MDOIcalEvent.BaseProps = 0;
    MDOIcalEvent.BaseOtherProps = 0;
    MDOIcalEvent.BaseColls = 0;

    // Zero properties and collections.
    MDOIcalEvent.SetNumProp(0);
    MDOIcalEvent.SetNumOtherProp(0);
    MDOIcalEvent.SetNumColl(0);

    return MDOIcalEvent;
  }
}
