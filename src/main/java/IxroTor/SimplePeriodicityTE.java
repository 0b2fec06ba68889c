/*
 * Builds and caches the empty class descriptor of the SimplePeriodicityTE document: its tag,
 * identifier and display name are set, and every base offset and count is zero. ImdbInit and the
 * no-argument constructor are empty.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class SimplePeriodicityTE extends IDDocument
{
  private static DOMDObj MDOSimplePeriodicityTE;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public SimplePeriodicityTE()
  {
  }

  public synchronized static DOMDObj GetDOMD_SimplePeriodicityTE()
  {
    // Every call after the first returns the same shared instance without touching its fields
    // again.
    if (MDOSimplePeriodicityTE!=null) return MDOSimplePeriodicityTE;

    MDOSimplePeriodicityTE = new DOMDObj();
    MDOSimplePeriodicityTE.ObjTag = "SimplePeriodicityTE";
    MDOSimplePeriodicityTE.ObjGUID = "567224EE-B3E5-47EA-9E82-E229D9C463C2";
    MDOSimplePeriodicityTE.UIName = "Simple Periodicity TE";
    MDOSimplePeriodicityTE.Services = 0;
    MDOSimplePeriodicityTE.BaseProps = 0;
    MDOSimplePeriodicityTE.BaseOtherProps = 0;
    MDOSimplePeriodicityTE.BaseColls = 0;

    MDOSimplePeriodicityTE.SetNumProp(0);
    MDOSimplePeriodicityTE.SetNumOtherProp(0);
    MDOSimplePeriodicityTE.SetNumColl(0);

    return MDOSimplePeriodicityTE;
  }
}
