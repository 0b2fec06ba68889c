/*
 * Supplies the metadata of the LogFileReference document type, a class with no properties, other
 * properties or collections. GetDOMD_LogFileReference builds the DOMDObj on its first call,
 * storing the tag, a fixed GUID and the UI name, and returns that same object on every later call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class LogFileReference extends IDDocument
{
  private static DOMDObj MDOLogFileReference;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public LogFileReference()
  {
  }

  public synchronized static DOMDObj GetDOMD_LogFileReference()
  {
    if (MDOLogFileReference!=null) return MDOLogFileReference;

    MDOLogFileReference = new DOMDObj();
    MDOLogFileReference.ObjTag = "LogFileReference";
    MDOLogFileReference.ObjGUID = "7269F741-F0F9-41F6-9108-F973376BAE38";
    MDOLogFileReference.UIName = "Log File Reference";
    MDOLogFileReference.Services = 0;
    MDOLogFileReference.BaseProps = 0;
    MDOLogFileReference.BaseOtherProps = 0;
    MDOLogFileReference.BaseColls = 0;

    MDOLogFileReference.SetNumProp(0);
    MDOLogFileReference.SetNumOtherProp(0);
    MDOLogFileReference.SetNumColl(0);

    return MDOLogFileReference;
  }
}
