/*
 * Reads and appends lines of one text file whose path and encoding are fixed by the static factory
 * Create. addLine opens, appends to and closes the file on each call; getNextLine rereads the
 * whole file each time and returns the line at the index held in NEXTLINE, then advances it.
 * Errors go to MainFrm.ErrObj, so instances come from Create, which passes the frame.
 */
package IxroTor;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;

public class FH extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static DOMDObj MDOFH;
  private IDVariant FILEPATH = new IDVariant(0, 5);
  private IDVariant ENCODING = new IDVariant(0, 5);
  /**
   * Starts at 0 and only grows; the zero-based index of the line getNextLine returns next.
   */
  private IDVariant NEXTLINE = new IDVariant(0, 1);

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public FH()
  {
  }

  public FH(MyWebEntryPoint w, IMDBObj imdb)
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

  public synchronized static DOMDObj GetDOMD_FH()
  {
    if (MDOFH!=null) return MDOFH;

    MDOFH = new DOMDObj();
    MDOFH.ObjTag = "FH";
    MDOFH.ObjGUID = "766867B5-27BA-40CB-9B9E-173F10AAFBAD";
    MDOFH.UIName = "FH";
    MDOFH.Services = 0;
    MDOFH.BaseProps = 0;
    MDOFH.BaseOtherProps = 0;
    MDOFH.BaseColls = 0;

    MDOFH.SetNumProp(0);
    MDOFH.SetNumOtherProp(0);
    MDOFH.SetNumColl(0);

    return MDOFH;
  }

  public static FH Create(IDVariant filePath, IDVariant encoding, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // A handler of the text file at filePath, in the encoding given (UTF-8 when empty)
      FH v_FH = new FH(MainFrm, IMDB);
      v_FH.FILEPATH = new IDVariant(filePath);
      // An encoding equal to "" becomes "UTF-8"; any other name is kept and is checked only when a
      // read or write uses it.
      v_FH.ENCODING = encoding.equals(new IDVariant(""), true) ? new IDVariant("UTF-8") : new IDVariant(encoding);
      return v_FH;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("FH", "Create", _e);
      return null;
    }
  }

  /**
   * The text and System.lineSeparator() are encoded in ENCODING and written in one call, so "abc"
   * adds "abc\r\n" on Windows and "abc\n" elsewhere; a bad path or encoding gives -1.
   */
  public int addLine(IDVariant text)
  {
    try
    {
      // Appends the text and a line break, creating the file when missing
      Files.write(Paths.get(FILEPATH.stringValue()), (text.stringValue() + System.lineSeparator()).getBytes(ENCODING.stringValue()), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("FH", "addLine", _e);
      return -1;
    }
  }

  public IDVariant getNextLine()
  {
    try
    {
      // The lines are read in order; past the last one the result is empty
      List<String> v_LINES = Files.readAllLines(Paths.get(FILEPATH.stringValue()), Charset.forName(ENCODING.stringValue()));
      // At the end, e.g. index 3 in a three-line file, the index stays put, so lines appended
      // later by addLine are still returned.
      if (NEXTLINE.intValue() >= v_LINES.size()) return new IDVariant();
      NEXTLINE = IDL.Add(NEXTLINE, new IDVariant(1L));
      return new IDVariant(v_LINES.get(NEXTLINE.intValue() - 1));
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("FH", "getNextLine", _e);
      return new IDVariant();
    }
  }
}
