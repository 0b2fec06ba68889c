/*
 * Holds the settings of one modal-form button as five IDVariant values, each read through a getter
 * and replaced through a setter. ModalFormConfigData.addModalButtonInfo builds the instances,
 * binds each one to the entry point and IMDB before filling it, and keeps them in its MODABUTTINFO
 * collection. Each getter and setter catches its own exceptions, reports them through
 * MainFrm.ErrObj and answers with an empty IDVariant or -1 instead of throwing. Callers must check
 * the int result when a failure matters.
 */
package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

/**
 * A button of a modal form: its type ("con" confirm, "clo" close), the side and position it is
 * placed at, and its caption.
 */
public class ModalButtonInfo extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static DOMDObj MDOModalButtonInfo;
  private IDVariant BUTTONTYPE = new IDVariant(0, 5);
  private IDVariant SIDE = new IDVariant(0, 5);
  /**
   * POSITIOVALUE and POSITIONTYPE are kept as text and read as a pair, a number and its unit;
   * ModalFormConfigData sets them to "10" and "px".
   */
  private IDVariant POSITIOVALUE = new IDVariant(0, 5);
  private IDVariant POSITIONTYPE = new IDVariant(0, 5);
  private IDVariant CAPTION = new IDVariant(0, 5);

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ModalButtonInfo()
  {
  }

  public ModalButtonInfo(MyWebEntryPoint w, IMDBObj imdb)
  {
    // Only a non-null entry point is bound; the no-argument constructor binds nothing at all.
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The main frame is set once; a later IMDB replaces the current one.
    if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
    if (imdb!=null) IMDB = (IMDBObj) imdb;
    // The base class gets the arguments on every bind, even when the kept MainFrm differs from the
    // one passed.
    super.SetMainFrm(mainfrm, imdb);
  }

  public synchronized static DOMDObj GetDOMD_ModalButtonInfo()
  {
    if (MDOModalButtonInfo!=null) return MDOModalButtonInfo;

    MDOModalButtonInfo = new DOMDObj();
    MDOModalButtonInfo.ObjTag = "ModalButtonInfo";
    MDOModalButtonInfo.ObjGUID = "7EC8B146-4268-46D8-B070-0881C4D0D60B";
    MDOModalButtonInfo.UIName = "Modal Button Info";
    MDOModalButtonInfo.Services = 0;
    MDOModalButtonInfo.BaseProps = 0;
    MDOModalButtonInfo.BaseOtherProps = 0;
    MDOModalButtonInfo.BaseColls = 0;

    MDOModalButtonInfo.SetNumProp(0);
    MDOModalButtonInfo.SetNumOtherProp(0);
    MDOModalButtonInfo.SetNumColl(0);

    return MDOModalButtonInfo;
  }

  public IDVariant getBUTTONTYPE()
  {
    try
    {
      // Returns the held object itself, not a new one; every getter below does the same.
      return BUTTONTYPE;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "getBUTTONTYPE", _e);
      return new IDVariant();
    }
  }

  public int setBUTTONTYPE(IDVariant value)
  {
    try
    {
      // The setter stores a new IDVariant built from value rather than value itself; every setter
      // below follows the same pattern.
      BUTTONTYPE = new IDVariant(value);
      // 0 means success; the -1 from the catch means a failure that has already gone to ErrObj.
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "setBUTTONTYPE", _e);
      return -1;
    }
  }

  public IDVariant getSIDE()
  {
    try
    {
      return SIDE;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "getSIDE", _e);
      return new IDVariant();
    }
  }

  public int setSIDE(IDVariant value)
  {
    try
    {
      SIDE = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "setSIDE", _e);
      return -1;
    }
  }

  public IDVariant getPOSITIOVALUE()
  {
    try
    {
      return POSITIOVALUE;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "getPOSITIOVALUE", _e);
      return new IDVariant();
    }
  }

  public int setPOSITIOVALUE(IDVariant value)
  {
    try
    {
      POSITIOVALUE = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "setPOSITIOVALUE", _e);
      return -1;
    }
  }

  public IDVariant getPOSITIONTYPE()
  {
    try
    {
      return POSITIONTYPE;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "getPOSITIONTYPE", _e);
      return new IDVariant();
    }
  }

  public int setPOSITIONTYPE(IDVariant value)
  {
    try
    {
      POSITIONTYPE = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "setPOSITIONTYPE", _e);
      return -1;
    }
  }

  public IDVariant getCAPTION()
  {
    try
    {
      return CAPTION;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "getCAPTION", _e);
      return new IDVariant();
    }
  }

  public int setCAPTION(IDVariant value)
  {
    try
    {
      CAPTION = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalButtonInfo", "setCAPTION", _e);
      return -1;
    }
  }
}
