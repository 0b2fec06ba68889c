/*
 * Declares a document type with no properties or collections; GetDOMD_Aspose creates its metadata
 * descriptor on the first call and returns the cached one afterwards.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class Aspose extends IDDocument
{
  private static DOMDObj MDOAspose;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public Aspose()
  {
  }

  public synchronized static DOMDObj GetDOMD_Aspose()
  {
    // Synchronized, so two first callers cannot each create a descriptor.
    if (MDOAspose!=null) return MDOAspose;

    MDOAspose = new DOMDObj();
    MDOAspose.ObjTag = "Aspose";
    MDOAspose.ObjGUID = "74E56B15-2BCC-4118-B6A0-A50E5246547C";
    MDOAspose.UIName = "Aspose";
    MDOAspose.Services = 0;
    MDOAspose.BaseProps = 0;
    MDOAspose.BaseOtherProps = 0;
    MDOAspose.BaseColls = 0;

    MDOAspose.SetNumProp(0);
    MDOAspose.SetNumOtherProp(0);
    MDOAspose.SetNumColl(0);

    return MDOAspose;
  }
}
