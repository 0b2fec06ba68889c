/*
 * Declares a document type without data of its own; its only work is
 * GetDOMD_AppMessageExecutionUnit, which lazily builds one shared metadata descriptor and caches
 * it in a static field.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class AppMessageExecutionUnit extends IDDocument
{
  private static DOMDObj MDOAppMessageExecutionUnit;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public AppMessageExecutionUnit()
  {
  }

  public synchronized static DOMDObj GetDOMD_AppMessageExecutionUnit()
  {
    // The check runs inside the synchronized method, so concurrent first calls still build a
    // single descriptor.
    if (MDOAppMessageExecutionUnit!=null) return MDOAppMessageExecutionUnit;

    MDOAppMessageExecutionUnit = new DOMDObj();
    MDOAppMessageExecutionUnit.ObjTag = "AppMessageExecutionUnit";
    MDOAppMessageExecutionUnit.ObjGUID = "9739B36C-F18F-4CF6-8E69-045798012390";
    MDOAppMessageExecutionUnit.UIName = "App Message Execution Unit";
    MDOAppMessageExecutionUnit.Services = 0;
    MDOAppMessageExecutionUnit.BaseProps = 0;
    MDOAppMessageExecutionUnit.BaseOtherProps = 0;
    MDOAppMessageExecutionUnit.BaseColls = 0;

    // All three counts are zero: no properties, no other properties, no collections.
    MDOAppMessageExecutionUnit.SetNumProp(0);
    MDOAppMessageExecutionUnit.SetNumOtherProp(0);
    MDOAppMessageExecutionUnit.SetNumColl(0);

    return MDOAppMessageExecutionUnit;
  }
}
