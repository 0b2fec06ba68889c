/*
 * Provides the metadata of the PanelTools document type, a class with no properties or
 * collections. GetDOMD_PanelTools creates the shared DOMDObj with its tag, fixed GUID and UI name
 * on the first call and reuses it afterwards.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class PanelTools extends IDDocument
{
  private static DOMDObj MDOPanelTools;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public PanelTools()
  {
  }

  public synchronized static DOMDObj GetDOMD_PanelTools()
  {
    if (MDOPanelTools!=null) return MDOPanelTools;

    MDOPanelTools = new DOMDObj();
    MDOPanelTools.ObjTag = "PanelTools";
    MDOPanelTools.ObjGUID = "B9D66E4C-AF69-4D61-8E0B-CF2B424024D9";
    MDOPanelTools.UIName = "Panel Tools";
    MDOPanelTools.Services = 0;
    MDOPanelTools.BaseProps = 0;
    MDOPanelTools.BaseOtherProps = 0;
    MDOPanelTools.BaseColls = 0;

    MDOPanelTools.SetNumProp(0);
    MDOPanelTools.SetNumOtherProp(0);
    MDOPanelTools.SetNumColl(0);

    return MDOPanelTools;
  }
}
