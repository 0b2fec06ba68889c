package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

/**
 * A content of an EmailMessage: a row of the template, rendered by toHTML once applySettings ran.
 */
public class EmailContent extends IDDocument
{
  /**
   * Protected, so content subclasses can reach the frame and the IMDB.
   */
  protected MyWebEntryPoint MainFrm;
  protected IMDBObj IMDB;
  private static DOMDObj MDOEmailContent;
  protected IDVariant STYLE = new IDVariant(0, 5);

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public EmailContent()
  {
  }

  /**
   * When w is null, MainFrm stays null until SetMainFrm is called, and an error in a method would
   * then find no ErrObj.
   */
  public EmailContent(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The main frame is set once; a later IMDB replaces the current one.
    if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
    if (imdb!=null) IMDB = (IMDBObj) imdb;
    // The base document is set too, after the fields of this class.
    super.SetMainFrm(mainfrm, imdb);
  }

  public synchronized static DOMDObj GetDOMD_EmailContent()
  {
    if (MDOEmailContent!=null) return MDOEmailContent;

    MDOEmailContent = new DOMDObj();
    MDOEmailContent.ObjTag = "EmailContent";
    MDOEmailContent.ObjGUID = "CEBBE045-2F4C-4851-8937-0291C1AC58CB";
    MDOEmailContent.UIName = "Email Content";
    MDOEmailContent.Services = 0;
    MDOEmailContent.BaseProps = 0;
    MDOEmailContent.BaseOtherProps = 0;
    MDOEmailContent.BaseColls = 0;

    MDOEmailContent.SetNumProp(0);
    MDOEmailContent.SetNumOtherProp(0);
    MDOEmailContent.SetNumColl(0);

    return MDOEmailContent;
  }

  /**
   * An existing style is kept, so this can run again. Call it before toHTML whenever the rendering
   * relies on STYLE.
   */
  public int applySettings()
  {
    try
    {
      // A content without a style of its own takes the standard one of the template
      if (STYLE.equals(new IDVariant(""), true))
        STYLE = new IDVariant("color: #153643; font-family: Barlow, Arial; font-size: 16px; line-height: 20px;");
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmailContent", "applySettings", _e);
      return -1;
    }
  }

  /**
   * Returns an empty string here, and a new empty IDVariant after an error has been passed to
   * ErrObj.
   */
  public IDVariant toHTML()
  {
    try
    {
      // The base content shows nothing; each kind of content renders its own row
      return new IDVariant("");
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmailContent", "toHTML", _e);
      return new IDVariant();
    }
  }
}
