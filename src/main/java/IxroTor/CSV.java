/*
 * Declares a document type holding no data; GetDOMD_CSV lazily creates one metadata descriptor,
 * under the class lock, and caches it for every later call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class CSV extends IDDocument
{
  private static DOMDObj MDOCSV;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CSV()
  {
  }

  public synchronized static DOMDObj GetDOMD_CSV()
  {
    // Returns the cached descriptor without rebuilding it.
    if (MDOCSV!=null) return MDOCSV;

    MDOCSV = new DOMDObj();
    MDOCSV.ObjTag = "CSV";
    MDOCSV.ObjGUID = "40512E74-CC0D-4CF5-A3B4-EB92EDC1BCEC";
    MDOCSV.UIName = "CSV";
    MDOCSV.Services = 0;
    MDOCSV.BaseProps = 0;
    MDOCSV.BaseOtherProps = 0;
    MDOCSV.BaseColls = 0;

    MDOCSV.SetNumProp(0);
    MDOCSV.SetNumOtherProp(0);
    MDOCSV.SetNumColl(0);

    return MDOCSV;
  }
}
