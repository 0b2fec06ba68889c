/*
 * Describes the OwnCodeExecutionUnit document type to the framework. GetDOMD_OwnCodeExecutionUnit
 * builds one DOMDObj with the tag, a fixed GUID, the UI name and zero properties, other properties
 * and collections, and hands back that same object on every call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class OwnCodeExecutionUnit extends IDDocument
{
  private static DOMDObj MDOOwnCodeExecutionUnit;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public OwnCodeExecutionUnit()
  {
  }

  public synchronized static DOMDObj GetDOMD_OwnCodeExecutionUnit()
  {
    // Returning early keeps the object built by the first call; the method is synchronized, so the
    // check and the build cannot interleave.
    if (MDOOwnCodeExecutionUnit!=null) return MDOOwnCodeExecutionUnit;

    MDOOwnCodeExecutionUnit = new DOMDObj();
    MDOOwnCodeExecutionUnit.ObjTag = "OwnCodeExecutionUnit";
    MDOOwnCodeExecutionUnit.ObjGUID = "B7955DB8-F5BF-4170-9DD7-D276FA5E3576";
    MDOOwnCodeExecutionUnit.UIName = "Own Code Execution Unit";
    MDOOwnCodeExecutionUnit.Services = 0;
    MDOOwnCodeExecutionUnit.BaseProps = 0;
    MDOOwnCodeExecutionUnit.BaseOtherProps = 0;
    MDOOwnCodeExecutionUnit.BaseColls = 0;

    MDOOwnCodeExecutionUnit.SetNumProp(0);
    MDOOwnCodeExecutionUnit.SetNumOtherProp(0);
    MDOOwnCodeExecutionUnit.SetNumColl(0);

    return MDOOwnCodeExecutionUnit;
  }
}
