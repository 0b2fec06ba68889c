// Stand-in for the host framework (com.progamma), which is not to be had: a session of the application.
package com.progamma.is;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * A session: a browser session (no SessionName) or a server session. Whoever drives it, as the
 * host would, sets the request (AppUrl, RequestHeaders, Settings), queues the browser's answers in
 * BrowserAnswers, and calls Start; what goes to the browser is kept in ClientScripts, Alerts and
 * Questions. The application overrides Initialize, CreateForm and OnSessionMessage.
 */
public class WebEntryPoint implements IWebEntryPoint, Serializable {
  public static ServerSessionManager SSManager = new ServerSessionManager();
  private static final HashMap<Class<?>, Integer> IMDB_OFFSETS = new HashMap<>();

  public ErrorObject ErrObj = new ErrorObject();
  public DTTObject DTTObj = new DTTObject();
  public VBFile VBFile = new VBFile();
  public CommandObject CmdObj = new CommandObject();
  public IDDocHelper DocHelper = new IDDocHelper();
  public LinkedList DOModifiedList = new LinkedList();
  public HashMap SchemaCache = new HashMap();
  public String RealPath = "";
  public String SessionName = "";

  /** The request: the address the application answers at, its default document, headers and settings. */
  public String AppUrl = "http://localhost:8080/app/";
  public String DefaultDocument = "App.htm";
  public IDMap RequestHeaders = new IDMap();
  public HashMap<String, String> Settings = new HashMap<>();
  /** The browser: its answers, given beforehand, and what it was sent. */
  public ArrayDeque<IDVariant> BrowserAnswers = new ArrayDeque<>();
  public ArrayList<String> ClientScripts = new ArrayList<>(), Alerts = new ArrayList<>(), Questions = new ArrayList<>();
  public boolean Bootstrap = true, Ionic, Widget, RefreshUI;
  public ParamsObject Params = new ParamsObject();
  public ImdbInit AppImdb;
  public HashMap<String, WebEntryPoint> Components = new HashMap<>();

  private transient HashMap<Integer, WebForm> forms;
  transient ArrayList<WebForm> openForms;
  private int activeFormIdx, lastFormIdx;

  public WebEntryPoint() {
  }

  /** The host starts the session on the application's IMDB, then raises Initialize. */
  public void Start(ImdbInit appImdb) {
    AppImdb = appImdb;
    synchronized (IMDB_OFFSETS) {
      if (!IMDB_OFFSETS.containsKey(getClass()))
        IMDB_OFFSETS.put(getClass(), appImdb == null ? 0 : Math.max(appImdb.IMDB.DBSize(), IMDBObj.FilledTo));
    }
    Initialize();
  }

  /** The application's Initialize event. */
  public void Initialize() {
  }

  /** Where this component's tables start in the application's IMDB, fixed when the first session of its class starts. */
  public int IMDBOffset() {
    synchronized (IMDB_OFFSETS) {
      return IMDB_OFFSETS.getOrDefault(getClass(), 0);
    }
  }

  public IWebEntryPoint GetApplication() {
    return this;
  }

  /** The application's document factory; this base knows no documents. */
  public IDDocument CreateDocument(String className) {
    return null;
  }

  public WebEntryPoint GetCompFromNameSpace(String nameSpace) {
    return Components.get(nameSpace);
  }

  public DTTObject getDTTObj() {
    return DTTObj;
  }

  public ParamsObject ParamsObj() {
    return Params;
  }

  public void set_RefreshUI(boolean value) {
    RefreshUI = value;
  }

  public void set_Widget(boolean value) {
    Widget = value;
  }

  public boolean IsBootstrap() {
    return Bootstrap;
  }

  public boolean IsIonic() {
    return Ionic;
  }

  public void ExecuteOnClient(String js) {
    ClientScripts.add(js);
  }

  public void set_AlertMessage(IDVariant message) {
    Alerts.add(message.stringValue());
  }

  private IDVariant answer(IDVariant question) {
    Questions.add(question.stringValue());
    IDVariant a = BrowserAnswers.poll();
    return a == null ? new IDVariant() : a;
  }

  public int MessageConfirm(IDVariant message) {
    return answer(message).intValue();
  }

  public IDVariant MessageConfirmEx(IDVariant message, IDVariant options) {
    return answer(message);
  }

  public IDVariant InputBox(IDVariant message) {
    return answer(message);
  }

  public IDMap GetRequestHeaders() {
    return RequestHeaders;
  }

  public IDVariant GetSetting(IDVariant section, IDVariant key) {
    String v = Settings.get(section.stringValue() + "/" + key.stringValue());
    return v == null ? new IDVariant() : new IDVariant(v);
  }

  /** The application's address, with its default document when asked; the second flag is not used here. */
  public String GetAppUrl(boolean withDefaultDocument, boolean other) {
    return AppUrl + (withDefaultDocument ? DefaultDocument : "");
  }

  private HashMap<Integer, WebForm> forms() {
    if (forms == null) forms = new HashMap<>();
    return forms;
  }

  ArrayList<WebForm> openForms() {
    if (openForms == null) openForms = new ArrayList<>();
    return openForms;
  }

  /** The application's form factory. */
  protected WebForm CreateForm(int formConst) {
    return null;
  }

  /** The session's instance of a form, made by CreateForm the first time. */
  public WebForm GetForm(int formConst, int instance) {
    WebForm f = forms().get(formConst);
    if (f == null) {
      f = CreateForm(formConst);
      if (f != null) forms().put(formConst, f);
    }
    return f;
  }

  void Open(WebForm f) {
    if (!openForms().contains(f)) {
      f.FormIdx = ++lastFormIdx;
      openForms().add(f);
    }
    activeFormIdx = f.FormIdx;
  }

  public int OpenFormsCount() {
    return openForms().size();
  }

  public WebForm GetOpenForm(int i) {
    return openForms().get(i);
  }

  public int ActiveFormIdx() {
    return activeFormIdx;
  }

  public void BringToFront(int formIdx) {
    for (WebForm f : openForms())
      if (f.FormIdx == formIdx) {
        openForms().remove(f);
        openForms().add(f);
        activeFormIdx = formIdx;
        return;
      }
  }

  public void UnloadForm(int formIdx, boolean force) {
    openForms().removeIf(f -> f.FormIdx == formIdx);
    activeFormIdx = openForms().isEmpty() ? 0 : openForms().get(openForms().size() - 1).FormIdx;
  }

  /** Hands a message to the server session of that name; -1 when there is none. */
  public int SendSessionMessage(String session, String message, int timeout, IDArray args) {
    WebEntryPoint s = SSManager.Get(session);
    if (s == null) return -1;
    synchronized (s) {
      return s.OnSessionMessage(message, args);
    }
  }

  /** The application's handler of the messages sent to this session. */
  public int OnSessionMessage(String message, IDArray args) {
    return 0;
  }
}
