/*
 * Declares a document type with no data of its own; GetDOMD_ExecutionUnit creates its metadata
 * descriptor once and returns that same object afterwards.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class ExecutionUnit extends IDDocument
{
  private static DOMDObj MDOExecutionUnit;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ExecutionUnit()
  {
  }

  public synchronized static DOMDObj GetDOMD_ExecutionUnit()
  {
    if (MDOExecutionUnit!=null) return MDOExecutionUnit;

    // Assigned before it is filled; the private field is read only inside this synchronized
    // method, so no caller sees it partly set.
    MDOExecutionUnit = new DOMDObj();
    MDOExecutionUnit.ObjTag = "ExecutionUnit";
    MDOExecutionUnit.ObjGUID = "D9EBBA38-B447-43AB-9634-6F629E967B01";
    MDOExecutionUnit.UIName = "Execution Unit";
    MDOExecutionUnit.Services = 0;
    MDOExecutionUnit.BaseProps = 0;
    MDOExecutionUnit.BaseOtherProps = 0;
    MDOExecutionUnit.BaseColls = 0;

    MDOExecutionUnit.SetNumProp(0);
    MDOExecutionUnit.SetNumOtherProp(0);
    MDOExecutionUnit.SetNumColl(0);

    return MDOExecutionUnit;
  }
}
