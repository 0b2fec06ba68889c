/*
 * A plain class, not a document, holding only an empty static ImdbInit hook.
 */
package IxroTor;

import com.progamma.IMDBObj;

public class RPC
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
}
