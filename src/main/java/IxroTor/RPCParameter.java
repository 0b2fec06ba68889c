/*
 * Gives the framework the metadata of the RPCParameter document type, which declares no
 * properties, other properties or collections. The DOMDObj with tag, fixed GUID and UI name is
 * built on the first GetDOMD_RPCParameter call and returned unchanged on every later call.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class RPCParameter extends IDDocument
{
  private static DOMDObj MDORPCParameter;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public RPCParameter()
  {
  }

  public synchronized static DOMDObj GetDOMD_RPCParameter()
  {
    if (MDORPCParameter!=null) return MDORPCParameter;

    MDORPCParameter = new DOMDObj();
    MDORPCParameter.ObjTag = "RPCParameter";
    MDORPCParameter.ObjGUID = "CFC06C8F-8CEE-427B-8ADE-D0852879AF1A";
    MDORPCParameter.UIName = "RPCParameter";
    MDORPCParameter.Services = 0;
    MDORPCParameter.BaseProps = 0;
    MDORPCParameter.BaseOtherProps = 0;
    MDORPCParameter.BaseColls = 0;

    MDORPCParameter.SetNumProp(0);
    MDORPCParameter.SetNumOtherProp(0);
    MDORPCParameter.SetNumColl(0);

    return MDORPCParameter;
  }
}
