/*
 * Declares a document type without properties or collections; its metadata descriptor is created
 * lazily by GetDOMD_CurrencyHandler and kept in a static field for reuse.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class CurrencyHandler extends IDDocument
{
  private static DOMDObj MDOCurrencyHandler;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CurrencyHandler()
  {
  }

  public synchronized static DOMDObj GetDOMD_CurrencyHandler()
  {
    if (MDOCurrencyHandler!=null) return MDOCurrencyHandler;

    // Filled after assignment, yet no caller sees it half built: the field is private and read
    // only inside this synchronized method.
    MDOCurrencyHandler = new DOMDObj();
    MDOCurrencyHandler.ObjTag = "CurrencyHandler";
    MDOCurrencyHandler.ObjGUID = "87E906CF-EF57-4D0C-A2BE-02A197894FE2";
    MDOCurrencyHandler.UIName = "Currency Handler";
    MDOCurrencyHandler.Services = 0;
    MDOCurrencyHandler.BaseProps = 0;
    MDOCurrencyHandler.BaseOtherProps = 0;
    MDOCurrencyHandler.BaseColls = 0;

    MDOCurrencyHandler.SetNumProp(0);
    MDOCurrencyHandler.SetNumOtherProp(0);
    MDOCurrencyHandler.SetNumColl(0);

    return MDOCurrencyHandler;
  }
}
