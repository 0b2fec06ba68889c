/*
 * Supplies the class descriptor (a DOMDObj) for the SequentialExecutorHandler document type, built
 * on the first request and returned unchanged afterwards. It declares zero properties, zero other
 * properties and zero collections, and ImdbInit and the constructor do nothing.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class SequentialExecutorHandler extends IDDocument
{
  /**
   * Cached descriptor, null until the first GetDOMD call fills it.
   */
  private static DOMDObj MDOSequentialExecutorHandler;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public SequentialExecutorHandler()
  {
  }

  /**
   * synchronized keeps two first callers from both seeing null and building separate descriptors.
   */
  public synchronized static DOMDObj GetDOMD_SequentialExecutorHandler()
  {
    if (MDOSequentialExecutorHandler!=null) return MDOSequentialExecutorHandler;

    MDOSequentialExecutorHandler = new DOMDObj();
    MDOSequentialExecutorHandler.ObjTag = "SequentialExecutorHandler";
    MDOSequentialExecutorHandler.ObjGUID = "8678D9A4-C617-4BC9-A54E-5CB9FBE259DC";
    MDOSequentialExecutorHandler.UIName = "Sequential Executor Handler";
    MDOSequentialExecutorHandler.Services = 0;
    MDOSequentialExecutorHandler.BaseProps = 0;
    MDOSequentialExecutorHandler.BaseOtherProps = 0;
    MDOSequentialExecutorHandler.BaseColls = 0;

    MDOSequentialExecutorHandler.SetNumProp(0);
    MDOSequentialExecutorHandler.SetNumOtherProp(0);
    MDOSequentialExecutorHandler.SetNumColl(0);

    return MDOSequentialExecutorHandler;
  }
}
