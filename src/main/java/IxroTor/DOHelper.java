/*
 * Declares a document type that holds no data; GetDOMD_DOHelper creates one metadata descriptor on
 * the first call and caches it in a static field.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DOHelper extends IDDocument
{
  private static DOMDObj MDODOHelper;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public DOHelper()
  {
  }

  public synchronized static DOMDObj GetDOMD_DOHelper()
  {
    // The check sits inside the synchronized method, so concurrent first calls still create only
    // one descriptor.
    if (MDODOHelper!=null) return MDODOHelper;

    MDODOHelper = new DOMDObj();
    MDODOHelper.ObjTag = "DOHelper";
    MDODOHelper.ObjGUID = "BA25283B-AB5E-4660-8340-2330E9135FBD";
    MDODOHelper.UIName = "DOHelper";
    MDODOHelper.Services = 0;
    MDODOHelper.BaseProps = 0;
    MDODOHelper.BaseOtherProps = 0;
    MDODOHelper.BaseColls = 0;

    MDODOHelper.SetNumProp(0);
    MDODOHelper.SetNumOtherProp(0);
    MDODOHelper.SetNumColl(0);

    return MDODOHelper;
  }
}
