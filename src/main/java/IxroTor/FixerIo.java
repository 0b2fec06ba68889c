/*
 * Declares a document type without properties or collections; GetDOMD_FixerIo lazily creates one
 * metadata descriptor and reuses it on every later call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class FixerIo extends IDDocument
{
  private static DOMDObj MDOFixerIo;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public FixerIo()
  {
  }

  public synchronized static DOMDObj GetDOMD_FixerIo()
  {
    if (MDOFixerIo!=null) return MDOFixerIo;

    MDOFixerIo = new DOMDObj();
    MDOFixerIo.ObjTag = "FixerIo";
    MDOFixerIo.ObjGUID = "6D07ADED-C19F-4EDA-A2B8-EC73AAD53D25";
    MDOFixerIo.UIName = "Fixer Io";
    MDOFixerIo.Services = 0;
    MDOFixerIo.BaseProps = 0;
    MDOFixerIo.BaseOtherProps = 0;
    MDOFixerIo.BaseColls = 0;

    // All three counts at zero leave the descriptor without members.
    MDOFixerIo.SetNumProp(0);
    MDOFixerIo.SetNumOtherProp(0);
    MDOFixerIo.SetNumColl(0);

    return MDOFixerIo;
  }
}
