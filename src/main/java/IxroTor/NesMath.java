/*
 * Supplies framework metadata for the NesMath document type, which has no properties or
 * collections. The DOMDObj is built on the first GetDOMD_NesMath call and shared after that.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class NesMath extends IDDocument
{
  private static DOMDObj MDONesMath;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public NesMath()
  {
  }

  public synchronized static DOMDObj GetDOMD_NesMath()
  {
    if (MDONesMath!=null) return MDONesMath;

    MDONesMath = new DOMDObj();
    MDONesMath.ObjTag = "NesMath";
    MDONesMath.ObjGUID = "75714869-CA8B-4240-9BBE-2CC1FF1EABF8";
    MDONesMath.UIName = "Nes Math";
    MDONesMath.Services = 0;
    MDONesMath.BaseProps = 0;
    MDONesMath.BaseOtherProps = 0;
    MDONesMath.BaseColls = 0;

    MDONesMath.SetNumProp(0);
    MDONesMath.SetNumOtherProp(0);
    MDONesMath.SetNumColl(0);

    return MDONesMath;
  }
}
