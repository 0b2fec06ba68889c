/*
 * Holds one log entry as three IDVariant values (text, number and type), built through the static
 * create factory and read back through getters; the class has no setters. create binds the item to
 * the entry point and IMDB before it fills the fields. create and the getters catch their own
 * exceptions, report them through MainFrm.ErrObj and return null or an empty IDVariant instead of
 * throwing. MemoryLogger.add collects these items.
 */
package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class MemoryLogItem extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static DOMDObj MDOMemoryLogItem;
  private IDVariant TEXT = new IDVariant(0, 5);
  private IDVariant NUMBER = new IDVariant(0, 1);
  private IDVariant TYPE = new IDVariant(0, 1);

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public MemoryLogItem()
  {
  }

  /**
   * With a null entry point nothing is bound, so MainFrm and IMDB stay null.
   */
  public MemoryLogItem(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The main frame is set once; a later IMDB replaces the current one.
    if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
    if (imdb!=null) IMDB = (IMDBObj) imdb;
    // The base class gets the arguments on every call, even when this object keeps an earlier
    // MainFrm.
    super.SetMainFrm(mainfrm, imdb);
  }

  public synchronized static DOMDObj GetDOMD_MemoryLogItem()
  {
    if (MDOMemoryLogItem!=null) return MDOMemoryLogItem;

    MDOMemoryLogItem = new DOMDObj();
    MDOMemoryLogItem.ObjTag = "MemoryLogItem";
    MDOMemoryLogItem.ObjGUID = "1BA9BC9B-2747-4AEC-B2D6-37BFBB0F7469";
    MDOMemoryLogItem.UIName = "Memory Log Item";
    MDOMemoryLogItem.Services = 0;
    MDOMemoryLogItem.BaseProps = 0;
    MDOMemoryLogItem.BaseOtherProps = 0;
    MDOMemoryLogItem.BaseColls = 0;

    MDOMemoryLogItem.SetNumProp(0);
    MDOMemoryLogItem.SetNumOtherProp(0);
    MDOMemoryLogItem.SetNumColl(0);

    return MDOMemoryLogItem;
  }

  public static MemoryLogItem create(IDVariant text, IDVariant number, IDVariant type, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // One entry of the memory log; type 1 error, 2 warning, 3 info
      MemoryLogItem v_MLI = new MemoryLogItem(MainFrm, IMDB);
      // Each field gets a new IDVariant built from the argument, not the caller's own object.
      v_MLI.TEXT = new IDVariant(text);
      v_MLI.NUMBER = new IDVariant(number);
      v_MLI.TYPE = new IDVariant(type);
      return v_MLI;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MemoryLogItem", "create", _e);
      // A null result means the item could not be built; the caller gets no exception.
      return null;
    }
  }

  public IDVariant getTEXT()
  {
    try
    {
      return TEXT;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MemoryLogItem", "getTEXT", _e);
      return new IDVariant();
    }
  }

  public IDVariant getNUMBER()
  {
    try
    {
      return NUMBER;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MemoryLogItem", "getNUMBER", _e);
      return new IDVariant();
    }
  }

  public IDVariant getTYPE()
  {
    try
    {
      return TYPE;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MemoryLogItem", "getTYPE", _e);
      return new IDVariant();
    }
  }
}
