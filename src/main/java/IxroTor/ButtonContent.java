/*
 * Declares a data-less document type whose metadata descriptor is built by GetDOMD_ButtonContent
 * on its first call and reused, as the same object, by all later calls.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class ButtonContent extends IDDocument
{
  private static DOMDObj MDOButtonContent;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ButtonContent()
  {
  }

  public synchronized static DOMDObj GetDOMD_ButtonContent()
  {
    if (MDOButtonContent!=null) return MDOButtonContent;

    MDOButtonContent = new DOMDObj();
    MDOButtonContent.ObjTag = "ButtonContent";
    MDOButtonContent.ObjGUID = "AF263E50-7696-4A12-ABD4-295514151479";
    MDOButtonContent.UIName = "Button Content";
    MDOButtonContent.Services = 0;
    MDOButtonContent.BaseProps = 0;
    MDOButtonContent.BaseOtherProps = 0;
    MDOButtonContent.BaseColls = 0;

    // Zero counts leave the descriptor with no properties and no collections to list.
    MDOButtonContent.SetNumProp(0);
    MDOButtonContent.SetNumOtherProp(0);
    MDOButtonContent.SetNumColl(0);

    return MDOButtonContent;
  }
}
