/*
 * Declares a document type that holds no data; GetDOMD_FolderHandler builds its metadata
 * descriptor on the first call, under the class lock, and caches it.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class FolderHandler extends IDDocument
{
  private static DOMDObj MDOFolderHandler;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public FolderHandler()
  {
  }

  public synchronized static DOMDObj GetDOMD_FolderHandler()
  {
    // Later calls get the cached descriptor back unchanged.
    if (MDOFolderHandler!=null) return MDOFolderHandler;

    MDOFolderHandler = new DOMDObj();
    MDOFolderHandler.ObjTag = "FolderHandler";
    MDOFolderHandler.ObjGUID = "43E7D48A-5574-42DF-BE56-C7CF9B00BD36";
    MDOFolderHandler.UIName = "Folder Handler";
    MDOFolderHandler.Services = 0;
    MDOFolderHandler.BaseProps = 0;
    MDOFolderHandler.BaseOtherProps = 0;
    MDOFolderHandler.BaseColls = 0;

    // No properties, other properties or collections.
    MDOFolderHandler.SetNumProp(0);
    MDOFolderHandler.SetNumOtherProp(0);
    MDOFolderHandler.SetNumColl(0);

    return MDOFolderHandler;
  }
}
