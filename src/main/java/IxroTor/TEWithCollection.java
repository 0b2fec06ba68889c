/*
 * Holds the TEWithCollection document type's class descriptor, created on the first GetDOMD call
 * and cached in a static field. It declares zero properties and zero collections.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class TEWithCollection extends IDDocument
{
  private static DOMDObj MDOTEWithCollection;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public TEWithCollection()
  {
  }

  public synchronized static DOMDObj GetDOMD_TEWithCollection()
  {
    // Later callers get the cached object, so the build below runs once per class loading.
    if (MDOTEWithCollection!=null) return MDOTEWithCollection;

    MDOTEWithCollection = new DOMDObj();
    MDOTEWithCollection.ObjTag = "TEWithCollection";
    MDOTEWithCollection.ObjGUID = "32A00CA6-E152-4CFF-B18C-09C78DAB4127";
    MDOTEWithCollection.UIName = "TEWith Collection";
    MDOTEWithCollection.Services = 0;
    MDOTEWithCollection.BaseProps = 0;
    MDOTEWithCollection.BaseOtherProps = 0;
    MDOTEWithCollection.BaseColls = 0;

    MDOTEWithCollection.SetNumProp(0);
    MDOTEWithCollection.SetNumOtherProp(0);
    MDOTEWithCollection.SetNumColl(0);

    return MDOTEWithCollection;
  }
}
