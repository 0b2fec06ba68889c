package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts in the session's language, the first one the browser asks for: the translations are in
 * Translator_<language>.properties beside this class; the default language gives the text back.
 */
public class Translator
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public static IDVariant translate(IDVariant text, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      // Keeps only the part before the first comma of Accept-Language, as the class comment
      // describes: "it-IT,it;q=0.9" gives "it-IT;q" only when no comma comes first.
      IDVariant v_LANGUAGE = SH.LeftUpToDelimiter(MainFrm.GetRequestHeaders().get_Value(new IDVariant("accept-language")), new IDVariant(","), new IDVariant(1L), MainFrm, IMDB);
      ResourceBundle v_TRANSLATIONS;
      try
      {
        // Any ";q=" weight is cut before the tag is parsed. The no-fallback control stops the
        // lookup from switching to the JVM default locale, so only the requested language or the
        // base properties file can be found.
        v_TRANSLATIONS = ResourceBundle.getBundle("IxroTor.Translator", Locale.forLanguageTag(v_LANGUAGE.stringValue().split(";")[0].trim()), ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
      }
      catch (MissingResourceException e)
      {
        // No bundle exists for that language, so the text is shown untranslated.
        return new IDVariant(text);
      }
      // The keys are the source texts themselves. A missing key also returns the text.
      return v_TRANSLATIONS.containsKey(text.stringValue()) ? new IDVariant(v_TRANSLATIONS.getString(text.stringValue())) : new IDVariant(text);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Translator", "translate", _e);
      // On any other error the caller still receives the original text.
      return new IDVariant(text);
    }
  }

  /**
   * The question asked before a row is deleted.
   */
  public static IDVariant translateDeleteMessage(MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      return translate(new IDVariant("Do you really want to delete this row?"), MainFrm, IMDB);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Translator", "translateDeleteMessage", _e);
      return new IDVariant();
    }
  }
}
