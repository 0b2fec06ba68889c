/*
 * Describes the TitleContent document type through one lazily built DOMDObj whose property,
 * other-property and collection counts are all zero. The class adds no state or behaviour of its
 * own.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class TitleContent extends IDDocument
{
  private static DOMDObj MDOTitleContent;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public TitleContent()
  {
  }

  public synchronized static DOMDObj GetDOMD_TitleContent()
  {
    // Cached after the first call; the fields below are never reassigned.
    if (MDOTitleContent!=null) return MDOTitleContent;

    MDOTitleContent = new DOMDObj();
    MDOTitleContent.ObjTag = "TitleContent";
    MDOTitleContent.ObjGUID = "95EFD526-D1DF-448D-B29E-437FFB55340C";
    MDOTitleContent.UIName = "Title Content";
    MDOTitleContent.Services = 0;
    MDOTitleContent.BaseProps = 0;
    MDOTitleContent.BaseOtherProps = 0;
    MDOTitleContent.BaseColls = 0;

    MDOTitleContent.SetNumProp(0);
    MDOTitleContent.SetNumOtherProp(0);
    MDOTitleContent.SetNumColl(0);

    return MDOTitleContent;
  }
}
