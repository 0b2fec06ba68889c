/*
 * Lazily builds the UnionTE document descriptor, declaring no properties or collections, and
 * returns the same instance on every later call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class UnionTE extends IDDocument
{
  private static DOMDObj MDOUnionTE;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public UnionTE()
  {
  }

  /**
   * Holds the class lock for the whole build, so a second caller waits and then receives the
   * finished descriptor.
   */
  public synchronized static DOMDObj GetDOMD_UnionTE()
  {
    if (MDOUnionTE!=null) return MDOUnionTE;

    MDOUnionTE = new DOMDObj();
    MDOUnionTE.ObjTag = "UnionTE";
    MDOUnionTE.ObjGUID = "C7625C42-FFE9-42F6-8CFB-1C2701791602";
    MDOUnionTE.UIName = "Union TE";
    MDOUnionTE.Services = 0;
    MDOUnionTE.BaseProps = 0;
    MDOUnionTE.BaseOtherProps = 0;
    MDOUnionTE.BaseColls = 0;

    MDOUnionTE.SetNumProp(0);
    MDOUnionTE.SetNumOtherProp(0);
    MDOUnionTE.SetNumColl(0);

    return MDOUnionTE;
  }
}
