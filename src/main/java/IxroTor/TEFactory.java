/*
 * Builds the TEFactory descriptor on the first call and returns the cached one on every later
 * call; it has zero properties and collections. The init hook and constructor do nothing.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class TEFactory extends IDDocument
{
  private static DOMDObj MDOTEFactory;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public TEFactory()
  {
  }

  public synchronized static DOMDObj GetDOMD_TEFactory()
  {
    if (MDOTEFactory!=null) return MDOTEFactory;

    MDOTEFactory = new DOMDObj();
    MDOTEFactory.ObjTag = "TEFactory";
    MDOTEFactory.ObjGUID = "7CC54B36-31CC-4BC9-99E0-16C9811569CF";
    MDOTEFactory.UIName = "TEFactory";
    MDOTEFactory.Services = 0;
    MDOTEFactory.BaseProps = 0;
    MDOTEFactory.BaseOtherProps = 0;
    MDOTEFactory.BaseColls = 0;

    // All three counts are zero, matching the zero base offsets set above.
    MDOTEFactory.SetNumProp(0);
    MDOTEFactory.SetNumOtherProp(0);
    MDOTEFactory.SetNumColl(0);

    return MDOTEFactory;
  }
}
