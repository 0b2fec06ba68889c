/*
 * Validates e-mail addresses by handing the trimmed address to SH.RegExMatches with a fixed
 * pattern; it also builds and caches a property-less metadata descriptor like the other document
 * types here.
 */
package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class EmailTools extends IDDocument
{
  private static DOMDObj MDOEmailTools;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public EmailTools()
  {
  }

  public synchronized static DOMDObj GetDOMD_EmailTools()
  {
    if (MDOEmailTools!=null) return MDOEmailTools;

    MDOEmailTools = new DOMDObj();
    MDOEmailTools.ObjTag = "EmailTools";
    MDOEmailTools.ObjGUID = "620B9366-1995-478B-8DC6-B2DAD08BA622";
    MDOEmailTools.UIName = "Email Tools";
    MDOEmailTools.Services = 0;
    MDOEmailTools.BaseProps = 0;
    MDOEmailTools.BaseOtherProps = 0;
    MDOEmailTools.BaseColls = 0;

    MDOEmailTools.SetNumProp(0);
    MDOEmailTools.SetNumOtherProp(0);
    MDOEmailTools.SetNumColl(0);

    return MDOEmailTools;
  }

  public static boolean CheckEmailIsValid(IDVariant address, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // name@domain.tld, the blanks around it ignored
      return SH.RegExMatches(new IDVariant(address.stringValue().trim()), new IDVariant("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$"), MainFrm, IMDB);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmailTools", "CheckEmailIsValid", _e);
      return false;
    }
  }
}
