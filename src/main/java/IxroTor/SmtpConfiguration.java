/*
 * Holds the SMTP settings of a mail sender in nine IDVariant fields. Each field has a getter that
 * returns the stored object and a setter that stores a new IDVariant built from its argument.
 * Accessors catch any exception and report it through the main frame's error object, then fall
 * back to an empty IDVariant (getters) or -1 (setters); setters otherwise return 0. The main frame
 * and IMDB arrive through the two-argument constructor via SetMainFrm. A lazily built, shared
 * descriptor with no declared properties describes the type.
 */
package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

/**
 * The SMTP relay and sender an EmailMessage is sent with. SECURETYPE: 0 plain, 1 SSL/TLS, 2 STARTTLS.
 */
public class SmtpConfiguration extends IDDocument
{
  /**
   * Used only to report caught exceptions; it stays null after the no-argument constructor or when
   * a null entry point is passed.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * Last non-null IMDB handed to SetMainFrm.
   */
  private IMDBObj IMDB;
  /**
   * Shared by all instances and built once by GetDOMD_SmtpConfiguration.
   */
  private static DOMDObj MDOSmtpConfiguration;
  /**
   * HOST, USERNAME, PASSWORD, REPLYTO, ORGANIZATION, FROMADDRESS and FROMNAME all start as
   * IDVariant(0, 5); PORT and SECURETYPE start as IDVariant(0, 1).
   */
  private IDVariant HOST = new IDVariant(0, 5);
  private IDVariant PORT = new IDVariant(0, 1);
  private IDVariant USERNAME = new IDVariant(0, 5);
  private IDVariant PASSWORD = new IDVariant(0, 5);
  private IDVariant SECURETYPE = new IDVariant(0, 1);
  private IDVariant REPLYTO = new IDVariant(0, 5);
  private IDVariant ORGANIZATION = new IDVariant(0, 5);
  private IDVariant FROMADDRESS = new IDVariant(0, 5);
  private IDVariant FROMNAME = new IDVariant(0, 5);

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public SmtpConfiguration()
  {
  }

  public SmtpConfiguration(MyWebEntryPoint w, IMDBObj imdb)
  {
    // With a null entry point SetMainFrm is not called, so MainFrm, IMDB and the base class all
    // stay unset.
    if (w != null) SetMainFrm(w, imdb);
  }

  /**
   * The arguments are cast without checks, so an object of another type throws ClassCastException
   * before the base class is updated.
   */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The main frame is set once; a later IMDB replaces the current one.
    if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
    if (imdb!=null) IMDB = (IMDBObj) imdb;
    // The base class gets both arguments as given, a null imdb included, even though the field
    // above kept its earlier value.
    super.SetMainFrm(mainfrm, imdb);
  }

  public synchronized static DOMDObj GetDOMD_SmtpConfiguration()
  {
    // Lazy, build-once initialisation under the method's lock; later calls return the cached
    // object.
    if (MDOSmtpConfiguration!=null) return MDOSmtpConfiguration;

    MDOSmtpConfiguration = new DOMDObj();
    MDOSmtpConfiguration.ObjTag = "SmtpConfiguration";
    MDOSmtpConfiguration.ObjGUID = "9CC165DF-0788-45FE-81D2-6E57AE953BC1";
    MDOSmtpConfiguration.UIName = "Smtp Configuration";
    MDOSmtpConfiguration.Services = 0;
    MDOSmtpConfiguration.BaseProps = 0;
    MDOSmtpConfiguration.BaseOtherProps = 0;
    MDOSmtpConfiguration.BaseColls = 0;

    MDOSmtpConfiguration.SetNumProp(0);
    MDOSmtpConfiguration.SetNumOtherProp(0);
    MDOSmtpConfiguration.SetNumColl(0);

    return MDOSmtpConfiguration;
  }

  /**
   * Returns the field object itself rather than a new IDVariant.
   */
  public IDVariant getHOST()
  {
    try
    {
      return HOST;
    }
    catch (Exception _e)
    {
      // Reporting needs MainFrm; on failure callers get the empty IDVariant.
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "getHOST", _e);
      return new IDVariant();
    }
  }

  public int setHOST(IDVariant value)
  {
    try
    {
      // The field is reassigned only if the new IDVariant is built, so on an exception the old
      // value remains and -1 is returned.
      HOST = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "setHOST", _e);
      return -1;
    }
  }

  public IDVariant getPORT()
  {
    try
    {
      return PORT;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "getPORT", _e);
      return new IDVariant();
    }
  }

  public int setPORT(IDVariant value)
  {
    try
    {
      // Any variant is accepted; no range check is applied to the port here.
      PORT = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "setPORT", _e);
      return -1;
    }
  }

  public IDVariant getUSERNAME()
  {
    try
    {
      return USERNAME;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "getUSERNAME", _e);
      return new IDVariant();
    }
  }

  public int setUSERNAME(IDVariant value)
  {
    try
    {
      USERNAME = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "setUSERNAME", _e);
      return -1;
    }
  }

  public IDVariant getPASSWORD()
  {
    try
    {
      return PASSWORD;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "getPASSWORD", _e);
      return new IDVariant();
    }
  }

  public int setPASSWORD(IDVariant value)
  {
    try
    {
      // Stored the same way as the other fields, as a new IDVariant built from value.
      PASSWORD = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "setPASSWORD", _e);
      return -1;
    }
  }

  public IDVariant getSECURETYPE()
  {
    try
    {
      return SECURETYPE;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "getSECURETYPE", _e);
      return new IDVariant();
    }
  }

  public int setSECURETYPE(IDVariant value)
  {
    try
    {
      // No value check is made: any variant is stored, not only the three codes listed in the
      // class comment.
      SECURETYPE = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "setSECURETYPE", _e);
      return -1;
    }
  }

  public IDVariant getREPLYTO()
  {
    try
    {
      return REPLYTO;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "getREPLYTO", _e);
      return new IDVariant();
    }
  }

  public int setREPLYTO(IDVariant value)
  {
    try
    {
      REPLYTO = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "setREPLYTO", _e);
      return -1;
    }
  }

  public IDVariant getORGANIZATION()
  {
    try
    {
      return ORGANIZATION;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "getORGANIZATION", _e);
      return new IDVariant();
    }
  }

  public int setORGANIZATION(IDVariant value)
  {
    try
    {
      ORGANIZATION = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "setORGANIZATION", _e);
      return -1;
    }
  }

  public IDVariant getFROMADDRESS()
  {
    try
    {
      return FROMADDRESS;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "getFROMADDRESS", _e);
      return new IDVariant();
    }
  }

  public int setFROMADDRESS(IDVariant value)
  {
    try
    {
      // FROMNAME, FROMADDRESS, REPLYTO and ORGANIZATION follow the same set-then-return-0 pattern,
      // and none of them validates its value.
      FROMADDRESS = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "setFROMADDRESS", _e);
      return -1;
    }
  }

  public IDVariant getFROMNAME()
  {
    try
    {
      return FROMNAME;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "getFROMNAME", _e);
      return new IDVariant();
    }
  }

  public int setFROMNAME(IDVariant value)
  {
    try
    {
      FROMNAME = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SmtpConfiguration", "setFROMNAME", _e);
      return -1;
    }
  }
}
