/*
 * Declares a data-less document type: GetDOMD_API builds its metadata descriptor once, under the
 * class lock, and returns that same cached object on every later call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class API extends IDDocument
{
  private static DOMDObj MDOAPI;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public API()
  {
  }

  public synchronized static DOMDObj GetDOMD_API()
  {
    // Later calls return the first descriptor unchanged.
    if (MDOAPI!=null) return MDOAPI;

    MDOAPI = new DOMDObj();
    MDOAPI.ObjTag = "API";
    MDOAPI.ObjGUID = "18381564-E5E3-4BB1-B20B-17669BF6F194";
    MDOAPI.UIName = "API";
    MDOAPI.Services = 0;
    MDOAPI.BaseProps = 0;
    MDOAPI.BaseOtherProps = 0;
    MDOAPI.BaseColls = 0;

    MDOAPI.SetNumProp(0);
    MDOAPI.SetNumOtherProp(0);
    MDOAPI.SetNumColl(0);

    return MDOAPI;
  }
}
