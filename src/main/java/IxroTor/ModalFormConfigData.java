/*
 * Holds how the buttons of a modal form are laid out: a SKIP flag and a collection of
 * ModalButtonInfo entries. The two-argument constructor fills the collection with two buttons
 * whose captions pass through Translator.translate. The no-argument constructor leaves the
 * collection empty. getConfigData reads an instance back from a form's object tag. Methods report
 * exceptions through MainFrm.ErrObj and return null, -1 or an empty IDVariant.
 */
package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebForm;

/**
 * How the buttons of a modal form are restyled: by default a confirm ("con") button on the right
 * and a close ("clo") button on the left; with SKIP the form keeps its buttons as they are.
 */
public class ModalFormConfigData extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static DOMDObj MDOModalFormConfigData;
  private IDVariant SKIP = new IDVariant(0, 1);
  private IDCollection MODABUTTINFO = new IDCollection();

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ModalFormConfigData()
  {
  }

  public ModalFormConfigData(MyWebEntryPoint w, IMDBObj imdb)
  {
    // Binding must come first, because addModalButtonInfo passes MainFrm and IMDB on to each
    // ModalButtonInfo; without it both would be null.
    if (w != null) SetMainFrm(w, imdb);
    // The confirm button is added first, so it comes before the close button in the collection.
    addModalButtonInfo(new IDVariant("con"), new IDVariant("right"), Translator.translate(new IDVariant("Confirm"), w, imdb));
    addModalButtonInfo(new IDVariant("clo"), new IDVariant("left"), Translator.translate(new IDVariant("Close"), w, imdb));
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The main frame is set once; a later IMDB replaces the current one.
    if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
    if (imdb!=null) IMDB = (IMDBObj) imdb;
    super.SetMainFrm(mainfrm, imdb);
  }

  public synchronized static DOMDObj GetDOMD_ModalFormConfigData()
  {
    if (MDOModalFormConfigData!=null) return MDOModalFormConfigData;

    MDOModalFormConfigData = new DOMDObj();
    MDOModalFormConfigData.ObjTag = "ModalFormConfigData";
    MDOModalFormConfigData.ObjGUID = "734B86C9-35CE-4618-A764-42E2E2E345EF";
    MDOModalFormConfigData.UIName = "Modal Form Config Data";
    MDOModalFormConfigData.Services = 0;
    MDOModalFormConfigData.BaseProps = 0;
    MDOModalFormConfigData.BaseOtherProps = 0;
    MDOModalFormConfigData.BaseColls = 0;

    MDOModalFormConfigData.SetNumProp(0);
    MDOModalFormConfigData.SetNumOtherProp(0);
    MDOModalFormConfigData.SetNumColl(0);

    return MDOModalFormConfigData;
  }

  public static ModalFormConfigData getConfigData(WebForm form, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // The configuration FormTools.TransformModalButtons keeps on the form, or null
      return (ModalFormConfigData) form.GetObjTag(new IDVariant("modalButtonsConfigData"));
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalFormConfigData", "getConfigData", _e);
      return null;
    }
  }

  public IDVariant getSKIP()
  {
    try
    {
      return SKIP;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalFormConfigData", "getSKIP", _e);
      return new IDVariant();
    }
  }

  public int setSKIP(IDVariant value)
  {
    try
    {
      SKIP = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalFormConfigData", "setSKIP", _e);
      return -1;
    }
  }

  public IDCollection getAllModalButtonInfo()
  {
    try
    {
      // The collection itself is returned, so changes made by a caller change this configuration.
      return MODABUTTINFO;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalFormConfigData", "getAllModalButtonInfo", _e);
      return null;
    }
  }

  private int addModalButtonInfo(IDVariant buttonType, IDVariant side, IDVariant caption)
  {
    try
    {
      // Each button shares this object's entry point and IMDB.
      ModalButtonInfo v_MBI = new ModalButtonInfo(MainFrm, IMDB);
      v_MBI.setBUTTONTYPE(buttonType);
      v_MBI.setSIDE(side);
      // Every button gets the same position, "10" with unit "px"; only the type, side and caption
      // differ.
      v_MBI.setPOSITIOVALUE(new IDVariant("10"));
      v_MBI.setPOSITIONTYPE(new IDVariant("px"));
      v_MBI.setCAPTION(caption);
      MODABUTTINFO.Add(v_MBI);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ModalFormConfigData", "addModalButtonInfo", _e);
      return -1;
    }
  }
}
