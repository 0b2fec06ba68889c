package IxroTor;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The component's entry point, the MainFrm of every class. When loaded it shifts MyGlb's form
 * constants and merges its IMDB into the application's.
 */
public class MyWebEntryPoint extends WebEntryPoint
{
  public IDArray BASEURLARRAY = new IDArray();
  public MemoryLogger DTTNONELOGGE = null;
  public MyImdbInit IMDBInit = null;

  public MyWebEntryPoint()
  {
  }

  public void Initialize()
  {
    // The form constants are shifted before the IMDB is built and merged.
    MyGlb.ShiftFrmConst(this);
    IMDBInit = new MyImdbInit(this);
    // Without an application IMDB, the component keeps its own IMDB unmerged.
    if (AppImdb != null) IMDBInit.AppendTo(AppImdb);
  }

  /**
   * Keeps the entries that X.logInfo, logWarning and logError write; with logIfDebugIsOn they are
   * kept also while debug is on.
   */
  public void enableDTTNoneFileLogger(boolean logIfDebugIsOn)
  {
    // Needs Initialize to have run, since IMDBInit is read here. Each call replaces the logger,
    // and the previous entries go with it.
    DTTNONELOGGE = new MemoryLogger(this, IMDBInit.IMDB);
    DTTNONELOGGE.setLOGIFDEBISON(new IDVariant(logIfDebugIsOn));
  }

  public boolean isDTTNoneFileLoggerEnabled()
  {
    return DTTNONELOGGE != null;
  }

  public IDDocument CreateDocument(String ClassName)
  {
    IDDocument d = MyMDOInit.CreateDocument(ClassName);
    // A null document is returned without SetMainFrm being called.
    if (d != null) d.SetMainFrm(this, IMDBInit.IMDB);
    return d;
  }

  protected WebForm CreateForm(int FormConst)
  {
    // Every other form constant gives null.
    if (FormConst == MyGlb.FRM_VIEWLOGS) return new ViewLogs(this, IMDBInit.IMDB);
    return null;
  }

  /**
   * In the e-mail server session, "sendMail" sends the mailer that EmailMessage.Send prepared.
   */
  public int OnSessionMessage(String Message, IDArray Args)
  {
    try
    {
      // Other messages are ignored and still return 0. Args must hold an EmailMessage at index 0.
      if (Message.equals("sendMail"))
        ((EmailMessage) Args.get_Object(new IDVariant(0L))).getMailer().SendMail();
      return 0;
    }
    catch (Exception _e)
    {
      ErrObj.ProcError("MyWebEntryPoint", "OnSessionMessage", _e);
      return -1;
    }
  }

  /**
   * MyGlb's state is written after the default fields. readObject must read it back in the same
   * order.
   */
  private void writeObject(ObjectOutputStream out) throws Exception
  {
    out.defaultWriteObject();
    MyGlb.writeObject(this, out);
  }

  private void readObject(ObjectInputStream in) throws Exception
  {
    in.defaultReadObject();
    MyGlb.readObject(this, in);
  }
}
