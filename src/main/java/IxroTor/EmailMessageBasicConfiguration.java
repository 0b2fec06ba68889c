package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

/**
 * What every EmailMessage of a factory shares: the logo, the SMTP configuration, and the copyright
 * text and background colour of the footer.
 */
public class EmailMessageBasicConfiguration extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static DOMDObj MDOEmailMessageBasicConfiguration;
  public EmailLogo EMAILLOGO = null;
  public SmtpConfiguration SMTPCONFIGUR = null;
  private IDVariant COPYRIGHTEXT = new IDVariant(0, 5);
  private IDVariant COPYBACKCOLO = new IDVariant(0, 5);

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public EmailMessageBasicConfiguration()
  {
  }

  public EmailMessageBasicConfiguration(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  /**
   * Each call also passes both values to the base class, even when MainFrm here keeps an earlier
   * frame.
   */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The main frame is set once; a later IMDB replaces the current one.
    if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
    if (imdb!=null) IMDB = (IMDBObj) imdb;
    super.SetMainFrm(mainfrm, imdb);
  }

  public synchronized static DOMDObj GetDOMD_EmailMessageBasicConfiguration()
  {
    if (MDOEmailMessageBasicConfiguration!=null) return MDOEmailMessageBasicConfiguration;

    MDOEmailMessageBasicConfiguration = new DOMDObj();
    MDOEmailMessageBasicConfiguration.ObjTag = "EmailMessageBasicConfiguration";
    MDOEmailMessageBasicConfiguration.ObjGUID = "79FB89E5-C224-4100-93D0-454D83B89F06";
    MDOEmailMessageBasicConfiguration.UIName = "Email Message Basic Configuration";
    MDOEmailMessageBasicConfiguration.Services = 0;
    MDOEmailMessageBasicConfiguration.BaseProps = 0;
    MDOEmailMessageBasicConfiguration.BaseOtherProps = 0;
    MDOEmailMessageBasicConfiguration.BaseColls = 0;

    MDOEmailMessageBasicConfiguration.SetNumProp(0);
    MDOEmailMessageBasicConfiguration.SetNumOtherProp(0);
    MDOEmailMessageBasicConfiguration.SetNumColl(0);

    return MDOEmailMessageBasicConfiguration;
  }

  /**
   * The caller gets the field's own object; a later setCOPYRIGHTEXT replaces the field rather than
   * altering that object, so a value read earlier keeps its old content.
   */
  public IDVariant getCOPYRIGHTEXT()
  {
    try
    {
      return COPYRIGHTEXT;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmailMessageBasicConfiguration", "getCOPYRIGHTEXT", _e);
      return new IDVariant();
    }
  }

  /**
   * Returns 0 once stored; an exception while building the new IDVariant is reported and gives -1.
   */
  public int setCOPYRIGHTEXT(IDVariant value)
  {
    try
    {
      COPYRIGHTEXT = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmailMessageBasicConfiguration", "setCOPYRIGHTEXT", _e);
      return -1;
    }
  }

  /**
   * Same pattern as getCOPYRIGHTEXT: the stored object itself, or an empty IDVariant after an
   * error.
   */
  public IDVariant getCOPYBACKCOLO()
  {
    try
    {
      return COPYBACKCOLO;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmailMessageBasicConfiguration", "getCOPYBACKCOLO", _e);
      return new IDVariant();
    }
  }

  public int setCOPYBACKCOLO(IDVariant value)
  {
    try
    {
      COPYBACKCOLO = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmailMessageBasicConfiguration", "setCOPYBACKCOLO", _e);
      return -1;
    }
  }
}
