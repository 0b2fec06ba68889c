/*
 * Keeps one static DOMDObj for the UIAutomation document type, made on the first GetDOMD call. Its
 * tag and display name are both UIAutomation and every count is zero; the other members are empty.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class UIAutomation extends IDDocument
{
  private static DOMDObj MDOUIAutomation;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public UIAutomation()
  {
  }

  /**
   * synchronized guards the check-then-create sequence on the shared static field.
   */
  public synchronized static DOMDObj GetDOMD_UIAutomation()
  {
    if (MDOUIAutomation!=null) return MDOUIAutomation;

    MDOUIAutomation = new DOMDObj();
    MDOUIAutomation.ObjTag = "UIAutomation";
    MDOUIAutomation.ObjGUID = "8D5BE29E-461E-4B2E-91A3-43DBB34BF263";
    MDOUIAutomation.UIName = "UIAutomation";
    MDOUIAutomation.Services = 0;
    MDOUIAutomation.BaseProps = 0;
    MDOUIAutomation.BaseOtherProps = 0;
    MDOUIAutomation.BaseColls = 0;

    MDOUIAutomation.SetNumProp(0);
    MDOUIAutomation.SetNumOtherProp(0);
    MDOUIAutomation.SetNumColl(0);

    return MDOUIAutomation;
  }
}
