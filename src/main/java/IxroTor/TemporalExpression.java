/*
 * Creates the TemporalExpression class descriptor the first time it is requested and hands the
 * same object to every later caller. It has a tag, an identifier and a display name, but no
 * properties or collections.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class TemporalExpression extends IDDocument
{
  private static DOMDObj MDOTemporalExpression;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public TemporalExpression()
  {
  }

  /**
   * The static lock makes the null check and the build a single step.
   */
  public synchronized static DOMDObj GetDOMD_TemporalExpression()
  {
    if (MDOTemporalExpression!=null) return MDOTemporalExpression;

    MDOTemporalExpression = new DOMDObj();
    MDOTemporalExpression.ObjTag = "TemporalExpression";
    MDOTemporalExpression.ObjGUID = "0EC12E23-55AF-4256-998C-5463FAA6E27F";
    MDOTemporalExpression.UIName = "Temporal Expression";
    MDOTemporalExpression.Services = 0;
    MDOTemporalExpression.BaseProps = 0;
    MDOTemporalExpression.BaseOtherProps = 0;
    MDOTemporalExpression.BaseColls = 0;

    MDOTemporalExpression.SetNumProp(0);
    MDOTemporalExpression.SetNumOtherProp(0);
    MDOTemporalExpression.SetNumColl(0);

    return MDOTemporalExpression;
  }
}
