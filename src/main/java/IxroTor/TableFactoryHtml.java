/*
 * Supplies the shared DOMDObj describing the TableFactoryHtml document type. On first use it gets
 * a tag, identifier and display name, and no properties, other properties or collections. ImdbInit
 * and the constructor are empty.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class TableFactoryHtml extends IDDocument
{
  private static DOMDObj MDOTableFactoryHtml;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public TableFactoryHtml()
  {
  }

  public synchronized static DOMDObj GetDOMD_TableFactoryHtml()
  {
    // Returns early once built, so the descriptor's fields are set only once.
    if (MDOTableFactoryHtml!=null) return MDOTableFactoryHtml;

    MDOTableFactoryHtml = new DOMDObj();
    MDOTableFactoryHtml.ObjTag = "TableFactoryHtml";
    MDOTableFactoryHtml.ObjGUID = "1763D55C-B5DA-4BE9-BF50-7B98B1A8C6F5";
    MDOTableFactoryHtml.UIName = "Table Factory Html";
    MDOTableFactoryHtml.Services = 0;
    MDOTableFactoryHtml.BaseProps = 0;
    MDOTableFactoryHtml.BaseOtherProps = 0;
    MDOTableFactoryHtml.BaseColls = 0;

    MDOTableFactoryHtml.SetNumProp(0);
    MDOTableFactoryHtml.SetNumOtherProp(0);
    MDOTableFactoryHtml.SetNumColl(0);

    return MDOTableFactoryHtml;
  }
}
