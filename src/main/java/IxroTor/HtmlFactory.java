/*
 * Declares a data-less document type whose metadata descriptor GetDOMD_HtmlFactory creates once
 * and then returns, as the same object, on each call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class HtmlFactory extends IDDocument
{
  private static DOMDObj MDOHtmlFactory;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public HtmlFactory()
  {
  }

  public synchronized static DOMDObj GetDOMD_HtmlFactory()
  {
    // Because the method is synchronized, concurrent first calls create one descriptor.
    if (MDOHtmlFactory!=null) return MDOHtmlFactory;

    MDOHtmlFactory = new DOMDObj();
    MDOHtmlFactory.ObjTag = "HtmlFactory";
    MDOHtmlFactory.ObjGUID = "C3197E41-F7F6-48A0-8E4D-5FD991168D99";
    MDOHtmlFactory.UIName = "Html Factory";
    MDOHtmlFactory.Services = 0;
    MDOHtmlFactory.BaseProps = 0;
    MDOHtmlFactory.BaseOtherProps = 0;
    MDOHtmlFactory.BaseColls = 0;

    // Zero counts: the descriptor lists no members.
    MDOHtmlFactory.SetNumProp(0);
    MDOHtmlFactory.SetNumOtherProp(0);
    MDOHtmlFactory.SetNumColl(0);

    return MDOHtmlFactory;
  }
}
