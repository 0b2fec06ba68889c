/*
 * Declares a data-less document type; GetDOMD_ExclusionTE lazily builds a single metadata
 * descriptor and returns it, cached, on every later call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class ExclusionTE extends IDDocument
{
  private static DOMDObj MDOExclusionTE;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ExclusionTE()
  {
  }

  public synchronized static DOMDObj GetDOMD_ExclusionTE()
  {
    // The synchronized check keeps concurrent first calls from building two descriptors.
    if (MDOExclusionTE!=null) return MDOExclusionTE;

    MDOExclusionTE = new DOMDObj();
    MDOExclusionTE.ObjTag = "ExclusionTE";
    MDOExclusionTE.ObjGUID = "84FF8F21-0A0B-4F34-B522-1AC011915CD2";
    MDOExclusionTE.UIName = "Exclusion TE";
    MDOExclusionTE.Services = 0;
    MDOExclusionTE.BaseProps = 0;
    MDOExclusionTE.BaseOtherProps = 0;
    MDOExclusionTE.BaseColls = 0;

    // Zero counts: no properties or collections.
    MDOExclusionTE.SetNumProp(0);
    MDOExclusionTE.SetNumOtherProp(0);
    MDOExclusionTE.SetNumColl(0);

    return MDOExclusionTE;
  }
}
