/*
 * Gives the framework the metadata of the IntersectionTE document type, which has no properties,
 * other properties or collections. GetDOMD_IntersectionTE builds one shared DOMDObj on its first
 * call and fills it with the tag, a fixed GUID and the UI name.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class IntersectionTE extends IDDocument
{
  private static DOMDObj MDOIntersectionTE;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public IntersectionTE()
  {
  }

  public synchronized static DOMDObj GetDOMD_IntersectionTE()
  {
    // The method is synchronized, so two threads making the first call at the same time still
    // build only one object.
    if (MDOIntersectionTE!=null) return MDOIntersectionTE;

    MDOIntersectionTE = new DOMDObj();
    MDOIntersectionTE.ObjTag = "IntersectionTE";
    MDOIntersectionTE.ObjGUID = "D0713EB7-C078-456B-8791-D15D2EDC7A50";
    MDOIntersectionTE.UIName = "Intersection TE";
    MDOIntersectionTE.Services = 0;
    MDOIntersectionTE.BaseProps = 0;
    MDOIntersectionTE.BaseOtherProps = 0;
    MDOIntersectionTE.BaseColls = 0;

    MDOIntersectionTE.SetNumProp(0);
    MDOIntersectionTE.SetNumOtherProp(0);
    MDOIntersectionTE.SetNumColl(0);

    return MDOIntersectionTE;
  }
}
