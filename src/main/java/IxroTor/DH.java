/*
 * Declares a data-less document type; GetDOMD_DH builds its metadata descriptor once under the
 * class lock and hands back the same object on later calls.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DH extends IDDocument
{
  private static DOMDObj MDODH;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public DH()
  {
  }

  public synchronized static DOMDObj GetDOMD_DH()
  {
    if (MDODH!=null) return MDODH;

    MDODH = new DOMDObj();
    MDODH.ObjTag = "DH";
    MDODH.ObjGUID = "A2ED2364-509B-49AF-BC98-4306CFA372E7";
    MDODH.UIName = "DH";
    MDODH.Services = 0;
    MDODH.BaseProps = 0;
    MDODH.BaseOtherProps = 0;
    MDODH.BaseColls = 0;

    // Zero properties, other properties and collections.
    MDODH.SetNumProp(0);
    MDODH.SetNumOtherProp(0);
    MDODH.SetNumColl(0);

    return MDODH;
  }
}
