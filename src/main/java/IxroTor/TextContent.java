package IxroTor;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;

/**
 * A text an EmailMessage shows, as a row of its content.
 */
public class TextContent extends EmailContent
{
  private static DOMDObj MDOTextContent;
  private IDVariant TEXT = new IDVariant(0, 5);

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public TextContent()
  {
  }

  public synchronized static DOMDObj GetDOMD_TextContent()
  {
    if (MDOTextContent!=null) return MDOTextContent;

    MDOTextContent = new DOMDObj();
    MDOTextContent.ObjTag = "TextContent";
    MDOTextContent.ObjGUID = "F821EB3C-3ED5-44C2-8FBB-3DFBF5A3D74E";
    MDOTextContent.UIName = "Text Content";
    MDOTextContent.Services = 0;
    MDOTextContent.BaseProps = 0;
    MDOTextContent.BaseOtherProps = 0;
    MDOTextContent.BaseColls = 0;

    MDOTextContent.SetNumProp(0);
    MDOTextContent.SetNumOtherProp(0);
    MDOTextContent.SetNumColl(0);

    return MDOTextContent;
  }

  /**
   * Hands the session and IMDB to EmailContent, which supplies MainFrm and STYLE to this class.
   */
  public TextContent(MyWebEntryPoint w, IMDBObj imdb)
  {
    super(w, imdb);
  }

  /**
   * Returns 0 when stored. Returns -1 after reporting, and then TEXT keeps its old value.
   */
  public int setTEXT(IDVariant value)
  {
    try
    {
      TEXT = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("TextContent", "setTEXT", _e);
      return -1;
    }
  }

  /**
   * Makes one table row. The template's |1 and |2 take TEXT and STYLE, in argument order, so STYLE
   * follows the 20px bottom padding inside the same style attribute. On error, a default IDVariant
   * is returned after reporting.
   */
  public IDVariant toHTML()
  {
    try
    {
      return IDL.FormatMessage(new IDVariant("<tr><td style=\"padding: 0 0 20px 0; |2\">|1</td></tr>"), TEXT, STYLE);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("TextContent", "toHTML", _e);
      return new IDVariant();
    }
  }
}
