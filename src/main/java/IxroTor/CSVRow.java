/*
 * Declares a document type holding no data; GetDOMD_CSVRow builds one metadata descriptor the
 * first time it is called and returns that cached object afterwards.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class CSVRow extends IDDocument
{
  private static DOMDObj MDOCSVRow;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CSVRow()
  {
  }

  public synchronized static DOMDObj GetDOMD_CSVRow()
  {
    if (MDOCSVRow!=null) return MDOCSVRow;

    MDOCSVRow = new DOMDObj();
    MDOCSVRow.ObjTag = "CSVRow";
    MDOCSVRow.ObjGUID = "87EDD3C7-7CAA-4171-8A1D-A90EBC1B48E2";
    MDOCSVRow.UIName = "CSVRow";
    MDOCSVRow.Services = 0;
    MDOCSVRow.BaseProps = 0;
    MDOCSVRow.BaseOtherProps = 0;
    MDOCSVRow.BaseColls = 0;

    // With every count at zero the descriptor lists nothing.
    MDOCSVRow.SetNumProp(0);
    MDOCSVRow.SetNumOtherProp(0);
    MDOCSVRow.SetNumColl(0);

    return MDOCSVRow;
  }
}
