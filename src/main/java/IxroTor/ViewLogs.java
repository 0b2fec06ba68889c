package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * The logs viewer: a list of the entries the memory logger keeps.
 */
public class ViewLogs extends WebForm
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ViewLogs(MyWebEntryPoint w, IMDBObj imdb)
  {
    super(w);
    MainFrm = w;
    IMDB = imdb;
    // Creates the single panel, with columns Number, Type and Text, over an empty collection.
    // showForm puts the real entries in later.
    new IDPanel(this, new IDCollection(), null, "Number", "Type", "Text");
  }

  /**
   * Opens the form listing the entries kept so far; none while the memory logger is not enabled.
   */
  public int showForm()
  {
    try
    {
      // Panel 0 is the one made in the constructor. When the logger is off, it gets an empty
      // collection, so the form opens with no rows.
      GetPanel(new IDVariant(0L)).SetCollection(MainFrm.isDTTNoneFileLoggerEnabled() ? MainFrm.DTTNONELOGGE.getITEMS() : new IDCollection());
      Show(0);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ViewLogs", "showForm", _e);
      return -1;
    }
  }
}
