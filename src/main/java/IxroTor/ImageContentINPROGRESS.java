/*
 * Declares a document type that carries no data; GetDOMD_ImageContentINPROGRESS builds a single
 * metadata descriptor the first time it is called and keeps it in a static field for all later
 * calls.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class ImageContentINPROGRESS extends IDDocument
{
  private static DOMDObj MDOImageContentINPROGRESS;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ImageContentINPROGRESS()
  {
  }

  public synchronized static DOMDObj GetDOMD_ImageContentINPROGRESS()
  {
    if (MDOImageContentINPROGRESS!=null) return MDOImageContentINPROGRESS;

    // Filled after assignment; the private field is read only in this synchronized method, so no
    // caller sees it partly set.
    MDOImageContentINPROGRESS = new DOMDObj();
    MDOImageContentINPROGRESS.ObjTag = "ImageContentINPROGRESS";
    MDOImageContentINPROGRESS.ObjGUID = "A9E6FF27-3FB9-4600-962C-CE22E534C153";
    MDOImageContentINPROGRESS.UIName = "Image Content INPROGRESS";
    MDOImageContentINPROGRESS.Services = 0;
    MDOImageContentINPROGRESS.BaseProps = 0;
    MDOImageContentINPROGRESS.BaseOtherProps = 0;
    MDOImageContentINPROGRESS.BaseColls = 0;

    MDOImageContentINPROGRESS.SetNumProp(0);
    MDOImageContentINPROGRESS.SetNumOtherProp(0);
    MDOImageContentINPROGRESS.SetNumColl(0);

    return MDOImageContentINPROGRESS;
  }
}
