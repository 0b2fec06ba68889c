/*
 * Static text helpers over IDVariant values: cutting text at the n-th delimiter from the left or
 * from the right, joining two parts, testing a regular-expression match on the whole text, and
 * stripping indentation. Each helper works on the string values of its arguments. On an exception
 * each one reports through MainFrm.ErrObj and returns an empty IDVariant or false.
 */
package IxroTor;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

import java.util.regex.Pattern;

public class SH extends IDDocument
{
  private static DOMDObj MDOSH;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public SH()
  {
  }

  public synchronized static DOMDObj GetDOMD_SH()
  {
    if (MDOSH!=null) return MDOSH;

    MDOSH = new DOMDObj();
    MDOSH.ObjTag = "SH";
    MDOSH.ObjGUID = "A06988F6-B186-4FF9-86A5-EDE7C3AEBAB8";
    MDOSH.UIName = "SH";
    MDOSH.Services = 0;
    MDOSH.BaseProps = 0;
    MDOSH.BaseOtherProps = 0;
    MDOSH.BaseColls = 0;

    MDOSH.SetNumProp(0);
    MDOSH.SetNumOtherProp(0);
    MDOSH.SetNumColl(0);

    return MDOSH;
  }

  public static IDVariant LeftUpToDelimiter(IDVariant text, IDVariant delimiter, IDVariant occurrence, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // The text before the occurrence-th delimiter; with fewer delimiters, the whole text
      String v_TEXT = text.stringValue();
      String v_DELIMITER = delimiter.stringValue();
      // Starting at minus the delimiter length makes the first search begin at index 0. Example:
      // "a,b,c" with "," and occurrence 2 finds 1, then 3, and returns "a,b". With occurrence 0
      // the loop is skipped and max turns -1 into 0, giving "".
      int v_POSITION = -v_DELIMITER.length();
      for (int I = 0; I < occurrence.intValue(); I++)
      {
        v_POSITION = v_TEXT.indexOf(v_DELIMITER, v_POSITION + v_DELIMITER.length());
        if (v_POSITION < 0) return new IDVariant(v_TEXT);
      }
      return new IDVariant(v_TEXT.substring(0, Math.max(v_POSITION, 0)));
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SH", "LeftUpToDelimiter", _e);
      return new IDVariant();
    }
  }

  public static IDVariant rightUpToDelimiter(IDVariant text, IDVariant delimiter, IDVariant occurrence, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // The text after the occurrence-th delimiter counted from the right; with fewer delimiters, the whole text
      String v_TEXT = text.stringValue();
      String v_DELIMITER = delimiter.stringValue();
      // Each step searches to the left of the previous hit. Example: "a,b,c" with "," gives "c"
      // for occurrence 1 and "b,c" for occurrence 2. With occurrence 0 the position stays at the
      // length and min clamps the start, giving "".
      int v_POSITION = v_TEXT.length();
      for (int I = 0; I < occurrence.intValue(); I++)
      {
        v_POSITION = v_POSITION <= 0 ? -1 : v_TEXT.lastIndexOf(v_DELIMITER, v_POSITION - 1);
        if (v_POSITION < 0) return new IDVariant(v_TEXT);
      }
      return new IDVariant(v_TEXT.substring(Math.min(v_POSITION + v_DELIMITER.length(), v_TEXT.length())));
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SH", "rightUpToDelimiter", _e);
      return new IDVariant();
    }
  }

  public static IDVariant Concat(IDVariant first, IDVariant second, IDVariant separator, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // The separator stands only between two non-empty parts
      if (first.equals(new IDVariant(""), true)) return new IDVariant(second.stringValue());
      if (second.equals(new IDVariant(""), true)) return new IDVariant(first.stringValue());
      return IDL.Add(IDL.Add(new IDVariant(first.stringValue()), separator), new IDVariant(second.stringValue()));
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SH", "Concat", _e);
      return new IDVariant();
    }
  }

  public static boolean RegExMatches(IDVariant text, IDVariant regex, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // matches() requires the whole text to fit the pattern, so "abc" against "b" is false. An
      // invalid pattern throws and ends in the catch, which returns false.
      return Pattern.compile(regex.stringValue()).matcher(text.stringValue()).matches();
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SH", "RegExMatches", _e);
      return false;
    }
  }

  public static IDVariant RemoveIndentationAndSpacingChars(IDVariant text, IDVariant removeLineBreaks, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // Every line loses its indentation and its tabs; the lines are joined without line breaks
      // when removeLineBreaks is true, else one a line.
      StringBuffer v_RESULT = new StringBuffer();
      // Splits on \n or \r\n; Java's split drops trailing empty strings, so trailing line breaks
      // vanish, and every break that remains comes out as \n.
      String[] v_LINES = text.stringValue().split("\\r?\\n");
      for (int I = 0; I < v_LINES.length; I++)
      {
        if (I > 0 && !removeLineBreaks.booleanValue()) v_RESULT.append("\n");
        // Tabs are removed anywhere in the line, then leading whitespace is stripped; trailing
        // spaces stay. Example: "  a\tb" becomes "ab".
        v_RESULT.append(v_LINES[I].replace("\t", "").stripLeading());
      }
      return new IDVariant(v_RESULT.toString());
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SH", "RemoveIndentationAndSpacingChars", _e);
      return new IDVariant();
    }
  }
}
