/*
 * A WebForm subclass holding only an empty static ImdbInit hook.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class RecurringEvent extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
}
