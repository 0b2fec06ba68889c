/*
 * Caches a single descriptor for the XLSX document type, created on the first request with zero
 * properties and collections. The init hook and constructor are empty.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class XLSX extends IDDocument
{
  private static DOMDObj MDOXLSX;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public XLSX()
  {
  }

  public synchronized static DOMDObj GetDOMD_XLSX()
  {
    // Returns the cached descriptor once it exists.
    if (MDOXLSX!=null) return MDOXLSX;

    MDOXLSX = new DOMDObj();
    MDOXLSX.ObjTag = "XLSX";
    MDOXLSX.ObjGUID = "166538BA-90A7-4167-80A1-944BF1AF46EA";
    MDOXLSX.UIName = "XLSX";
    MDOXLSX.Services = 0;
    MDOXLSX.BaseProps = 0;
    MDOXLSX.BaseOtherProps = 0;
    MDOXLSX.BaseColls = 0;

    MDOXLSX.SetNumProp(0);
    MDOXLSX.SetNumOtherProp(0);
    MDOXLSX.SetNumColl(0);

    return MDOXLSX;
  }
}
