/*
 * Provides only the StringEncrypter document type's descriptor: a DOMDObj built on first request
 * with its tag, identifier and display name, and with every base offset and count set to zero.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class StringEncrypter extends IDDocument
{
  private static DOMDObj MDOStringEncrypter;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public StringEncrypter()
  {
  }

  public synchronized static DOMDObj GetDOMD_StringEncrypter()
  {
    // A non-null cache returns at once, so the fields below are assigned only once.
    if (MDOStringEncrypter!=null) return MDOStringEncrypter;

    MDOStringEncrypter = new DOMDObj();
    MDOStringEncrypter.ObjTag = "StringEncrypter";
    MDOStringEncrypter.ObjGUID = "16E36745-8895-4025-8EB8-A4C568054FA5";
    MDOStringEncrypter.UIName = "String Encrypter";
    MDOStringEncrypter.Services = 0;
    MDOStringEncrypter.BaseProps = 0;
    MDOStringEncrypter.BaseOtherProps = 0;
    MDOStringEncrypter.BaseColls = 0;

    MDOStringEncrypter.SetNumProp(0);
    MDOStringEncrypter.SetNumOtherProp(0);
    MDOStringEncrypter.SetNumColl(0);

    return MDOStringEncrypter;
  }
}
