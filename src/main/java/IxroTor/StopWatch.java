/*
 * Lazily creates and caches the StopWatch class descriptor, which declares no properties, other
 * properties or collections. ImdbInit and the constructor are empty.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class StopWatch extends IDDocument
{
  private static DOMDObj MDOStopWatch;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public StopWatch()
  {
  }

  /**
   * Synchronized, so concurrent first calls still yield one descriptor shared by all.
   */
  public synchronized static DOMDObj GetDOMD_StopWatch()
  {
    if (MDOStopWatch!=null) return MDOStopWatch;

    MDOStopWatch = new DOMDObj();
    MDOStopWatch.ObjTag = "StopWatch";
    MDOStopWatch.ObjGUID = "07C6A800-DF46-4F40-BBD9-C5F192DCE5FC";
    MDOStopWatch.UIName = "Stop Watch";
    MDOStopWatch.Services = 0;
    MDOStopWatch.BaseProps = 0;
    MDOStopWatch.BaseOtherProps = 0;
    MDOStopWatch.BaseColls = 0;

    MDOStopWatch.SetNumProp(0);
    MDOStopWatch.SetNumOtherProp(0);
    MDOStopWatch.SetNumColl(0);

    return MDOStopWatch;
  }
}
