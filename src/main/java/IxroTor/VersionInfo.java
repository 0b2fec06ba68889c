/*
 * Provides the VersionInfo document type's descriptor, built once under the class lock and then
 * reused. It carries a tag, identifier and display name, and every property and collection count
 * is zero.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class VersionInfo extends IDDocument
{
  private static DOMDObj MDOVersionInfo;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public VersionInfo()
  {
  }

  public synchronized static DOMDObj GetDOMD_VersionInfo()
  {
    // The cache check keeps the descriptor a single shared object.
    if (MDOVersionInfo!=null) return MDOVersionInfo;

    MDOVersionInfo = new DOMDObj();
    MDOVersionInfo.ObjTag = "VersionInfo";
    MDOVersionInfo.ObjGUID = "04FC56D7-6247-4D22-9989-6BF782FC8227";
    MDOVersionInfo.UIName = "Version Info";
    MDOVersionInfo.Services = 0;
    MDOVersionInfo.BaseProps = 0;
    MDOVersionInfo.BaseOtherProps = 0;
    MDOVersionInfo.BaseColls = 0;

    MDOVersionInfo.SetNumProp(0);
    MDOVersionInfo.SetNumOtherProp(0);
    MDOVersionInfo.SetNumColl(0);

    return MDOVersionInfo;
  }
}
