/*
 * Holds the image URL of an e-mail logo and renders it as one centred HTML table row. setIMAGEURL
 * stores a new IDVariant built from its argument, and toHTML fills that URL into the row template
 * with IDL.FormatMessage. Failures return -1 or an empty IDVariant after going to MainFrm.ErrObj,
 * so the frame must be set through the two-argument constructor or SetMainFrm.
 */
package IxroTor;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class EmailLogo extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static DOMDObj MDOEmailLogo;
  /**
   * toHTML compares it with "" to decide between an empty result and a row.
   */
  private IDVariant IMAGEURL = new IDVariant(0, 5);

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public EmailLogo()
  {
  }

  public EmailLogo(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The main frame is set once; a later IMDB replaces the current one.
    if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
    if (imdb!=null) IMDB = (IMDBObj) imdb;
    super.SetMainFrm(mainfrm, imdb);
  }

  public synchronized static DOMDObj GetDOMD_EmailLogo()
  {
    if (MDOEmailLogo!=null) return MDOEmailLogo;

    MDOEmailLogo = new DOMDObj();
    MDOEmailLogo.ObjTag = "EmailLogo";
    MDOEmailLogo.ObjGUID = "D1CCD380-B948-46A3-8FF9-52486F2C25E4";
    MDOEmailLogo.UIName = "Email Logo";
    MDOEmailLogo.Services = 0;
    MDOEmailLogo.BaseProps = 0;
    MDOEmailLogo.BaseOtherProps = 0;
    MDOEmailLogo.BaseColls = 0;

    MDOEmailLogo.SetNumProp(0);
    MDOEmailLogo.SetNumOtherProp(0);
    MDOEmailLogo.SetNumColl(0);

    return MDOEmailLogo;
  }

  /**
   * Replaces the field with a new IDVariant each time; returns 0, or -1 if building it throws.
   */
  public int setIMAGEURL(IDVariant value)
  {
    try
    {
      IMAGEURL = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmailLogo", "setIMAGEURL", _e);
      return -1;
    }
  }

  public IDVariant toHTML()
  {
    try
    {
      // The logo row of the template; without an image there is no row
      if (IMAGEURL.equals(new IDVariant(""), true)) return new IDVariant("");
      // For a URL "logo.png" the result is that row with src="logo.png", 40px of padding above and
      // 30px below.
      return IDL.FormatMessage(new IDVariant("<tr><td align=\"center\" style=\"padding: 40px 0 30px 0;\"><img src=\"|1\" alt=\"\" style=\"display: block;\" /></td></tr>"), IMAGEURL);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmailLogo", "toHTML", _e);
      return new IDVariant();
    }
  }
}
