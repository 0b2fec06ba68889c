/*
 * Keeps log entries in memory: an IDCollection of MemoryLogItem objects together with one flag,
 * LOGIFDEBISON. MyWebEntryPoint.enableDTTNoneFileLogger creates an instance bound to the entry
 * point and its IMDB and then sets the flag. isDTTNoneFileLoggerEnabled checks only whether that
 * instance exists. add appends entries and getITEMS hands out the collection. add, the getters and
 * the setter report exceptions through MainFrm.ErrObj and return -1, null or an empty IDVariant.
 */
package IxroTor;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * The debug log kept in memory: the entries X.logInfo, logWarning and logError write.
 */
public class MemoryLogger extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static DOMDObj MDOMemoryLogger;
  private IDVariant LOGIFDEBISON = new IDVariant(0, 1);
  /**
   * Each instance starts with its own empty collection, so two loggers never share entries.
   */
  private IDCollection ITEMS = new IDCollection();

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public MemoryLogger()
  {
  }

  public MemoryLogger(MyWebEntryPoint w, IMDBObj imdb)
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

  public synchronized static DOMDObj GetDOMD_MemoryLogger()
  {
    if (MDOMemoryLogger!=null) return MDOMemoryLogger;

    MDOMemoryLogger = new DOMDObj();
    MDOMemoryLogger.ObjTag = "MemoryLogger";
    MDOMemoryLogger.ObjGUID = "EEDD2914-6A3A-4666-B97F-5E4C705981A5";
    MDOMemoryLogger.UIName = "Memory Logger";
    MDOMemoryLogger.Services = 0;
    MDOMemoryLogger.BaseProps = 0;
    MDOMemoryLogger.BaseOtherProps = 0;
    MDOMemoryLogger.BaseColls = 0;

    MDOMemoryLogger.SetNumProp(0);
    MDOMemoryLogger.SetNumOtherProp(0);
    MDOMemoryLogger.SetNumColl(0);

    return MDOMemoryLogger;
  }

  public int add(MemoryLogItem item)
  {
    try
    {
      ITEMS.Add(item);
      // 0 signals success; the -1 from the catch signals a failure that has already been reported.
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MemoryLogger", "add", _e);
      return -1;
    }
  }

  public IDVariant getLOGIFDEBISON()
  {
    try
    {
      return LOGIFDEBISON;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MemoryLogger", "getLOGIFDEBISON", _e);
      return new IDVariant();
    }
  }

  public int setLOGIFDEBISON(IDVariant value)
  {
    try
    {
      LOGIFDEBISON = new IDVariant(value);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MemoryLogger", "setLOGIFDEBISON", _e);
      return -1;
    }
  }

  public IDCollection getITEMS()
  {
    try
    {
      // The collection itself is returned, so callers see later additions and their own changes
      // act on this logger.
      return ITEMS;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MemoryLogger", "getITEMS", _e);
      return null;
    }
  }
}
