/*
 * Exposes a document whose own metadata declares zero properties, other properties and
 * collections, together with static helpers that send JavaScript to the browser, open diagnostic
 * requests and look up IP addresses. An instance binds to a main frame and an in-memory database
 * through SetMainFrm. Until that runs, the doc helper, modified list and schema cache getters
 * return null, and RefreshUI does nothing. Metadata comes from one lazily built DOMDObj shared by
 * all instances. Every static helper takes the main frame explicitly, catches any exception,
 * reports it through the frame's ErrObj, and returns -1 or an empty IDVariant instead of throwing.
 */
package IxroTor;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

import nes.NesTools;

public class AppTools extends IDDocument {

    /**
     * Main frame taken from the first SetMainFrm call; later calls keep it and only swap the
     * database.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced whenever SetMainFrm receives a database with a larger DBSize than the one held.
     */
    private IMDBObj IMDB;

    /**
     * When non-null, CreateAppTools builds instances through the application's document factory
     * instead of the constructor; changed only through SetClassName.
     */
    private static String ClassName = null;
    /**
     * MAX_VARS and BASE_VARS together size the aVars array allocated in SetMainFrm; with both at
     * zero that array is empty.
     */
    public static int MAX_VARS = 0;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;
    /**
     * Shared metadata cache, filled once by GetDOMD_AppTools and returned to every instance.
     */
    private static DOMDObj MDOAppTools = null;

    public static void ImdbInit(IMDBObj imdb)
    {
    }

    public AppTools() {
    }

    /**
     * A null frame leaves the document unbound, so SetMainFrm must be called before anything that
     * reads the frame.
     */
    public AppTools(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null)
            SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        // True only for a non-null imdb when none is held yet or the new one is bigger; for
        // example, held size 10 and new size 12 rebinds, while a new size of 10 is ignored once a
        // frame is set.
        boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
        if ((MainFrm == null) || IMDBChanged) {
            // Forzo un nuovo Init
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // The variable array and MyMDOInit initialisation happen once, on the first binding,
            // because later calls find aVars already set.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            // Passo il MainFrm e IMDB a tutte le collections
            DOMDObj MD = GetMD();
            // Collection indexes are 1-based and run up to GetNumColl inclusive; each collection
            // receives the same frame and database as this document.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // Continuo con l'operazione base
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
        return MainFrm;
    }

    /**
     * Returns null while unbound, as do GetModifiedList and GetSchemaCache, so callers must check
     * before use.
     */
    public IDDocHelper GetDocHelper() {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
            return null;
    }

    public Object GetIMDB() {
        return IMDB;
    }

    public void RefreshUI() {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList() {
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }

    public HashMap GetSchemaCache() {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }

    /**
     * Synchronized so concurrent first calls build a single shared object; later calls return the
     * cached one without rebuilding it.
     */
    public static synchronized DOMDObj GetDOMD_AppTools() {
        if (MDOAppTools != null)
            return MDOAppTools;
        MDOAppTools = new DOMDObj();
        MDOAppTools.ObjTag = "AppTools";
        MDOAppTools.ObjGUID = "A326CA08-3F94-4588-9E29-D2A5D567014B";
        MDOAppTools.UIName = "App Tools";
        MDOAppTools.Services = 0;
        MDOAppTools.BaseProps = 0;
        MDOAppTools.BaseOtherProps = 0;
        MDOAppTools.BaseColls = 0;
        MDOAppTools.SetNumProp(0);
        MDOAppTools.SetNumOtherProp(0);
        MDOAppTools.SetNumColl(0);
        return MDOAppTools;
    }

    @Override
    public DOMDObj GetMD() {
        // Each call reruns IOTConnector.InitMetadata on the shared object with this instance's
        // current main frame.
        DOMDObj md = GetDOMD_AppTools();
        IOTConnector.InitMetadata(this.GetMainFrm(), md);
        return md;
    }

    /**
     * Looks up metadata for another class by name; any exception is printed to standard error and
     * gives null.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[AppTools.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * Tries MyMDOInit first and falls back to the main frame's factory, then binds the new
     * document to this one's frame and database. Any exception, including the one raised when both
     * factories return null, is logged and yields null.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if ((d == null) && (MainFrm != null))
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[AppTools.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults() {
        super.InitDefaults();
    }

    /**
     * Defaults are set before MDOInit.Init, so initialisation logic sees the default values.
     */
    public void Init() throws Exception {
        InitDefaults();

        MDOInit.Init(this);

    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }

    /**
     * Builds the SQL text for a value source into SQLStmt, which serves as the output parameter.
     */
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        // SqlText is freshly allocated, so its first slot is null here and the call goes to the
        // base implementation.
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        } else {
            StringBuffer SQL = new StringBuffer();
            // Joins up to six non-null fragments in order. Right after fragment 2 it gives the
            // partial SQL to DummyDoc.OnSQLQuery with kind 2, so the document can return an extra
            // condition.
            for (int i = 0; i < 6; i++) {
                if (SqlText[i] != null) {
                    SQL.append(SqlText[i]);
                    if (i == 2) {
                        // Call OnSQLQuery
                        IDVariant AddWC = new IDVariant();
                        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                        if (AddWC.stringValue().length() > 0) { // Add AND|WHERE clause
                            // An empty fragment 2 means no WHERE clause exists yet. For example,
                            // fragment 2 " where x=1" plus a returned "y=2" yields " where x=1 and
                            // y=2", while an empty fragment yields " where y=2".
                            if (SqlText[i].length() == 0) {
                                SQL.append(" where ");
                            } else
                                SQL.append(" and ");
                            SQL.append(AddWC);
                        }
                    }
                }
            }
            SQLStmt.set(new IDVariant(SQL.toString()));
        }
    }

    /**
     * Validation is handed entirely to MDOInit with the reason code and error flag unchanged.
     */
    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    /**
     * Returns an empty string for every index, so no property maps to a database expression.
     */
    public String GetDBExpr(int PropIdx) {
        return "";
    }

    public static AppTools CreateAppTools() {
        return AppTools.CreateAppTools(null, null);
    }

    public static AppTools CreateAppTools(Object mainfrm, Object imdb) {
        return AppTools.CreateAppTools(mainfrm, imdb, null);
    }

    /**
     * With no registered class name the constructor is used directly. Otherwise mainfrmCF stands
     * in for a null mainfrm, and if both are null the result is null.
     */
    public static AppTools CreateAppTools(Object mainfrm, Object imdb, Object mainfrmCF) {
        AppTools newobj = null;
        if (ClassName == null) {
            newobj = new AppTools((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        } else {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name with no dot is created by the application itself. For "Comp.MyTools", the
                // component "Comp" is looked up and asked for "MyTools".
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (AppTools) app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (AppTools) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    } else {
                        // A missing component is logged as message 191 in the application's DTT
                        // object with the class name attached, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateAppTools", "Can't find component " + CompNameSpace + " while handling AppTools class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }


    /**
     * Synchronized because the class name is static state read by every CreateAppTools call.
     */
    public static synchronized void SetClassName(String cn) {
        ClassName = cn;
    }

    /**
     * Locks the individual property descriptor, because the metadata object is shared by all
     * instances and threads.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_AppTools();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }


    /**
     * OnShow may rewrite the form name taken from the metadata; if it ends up empty, no form opens
     * and null is returned.
     */
    public com.progamma.is.WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0) {
            return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint) this.GetMainFrm(), (IMDBObj) this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        return null;
    }

    public static boolean IsMyInstance(Object obj) {
        return obj instanceof AppTools;
    }

    public static String GetClassName(boolean FullName) {
        // For a class in a package, the short name drops the package prefix and its dot; for
        // example "IxroTor.AppTools" gives "AppTools".
        return (FullName) ? AppTools.class.getName() : ((com.progamma.is.Glb.ClassWithPackage(AppTools.class)) ? AppTools.class.getName().substring(AppTools.class.getPackage().getName().length() + 1) : AppTools.class.getName());
    }

    /**
     * Sets how long the browser waits before showing the please-wait box. Negative input is
     * clamped to zero, so -500 sends "RD3_ClientParams.DelayDlgTime = 0;" while 1500 sends "... =
     * 1500;".
     */
    public static int SetDelayOfPleaseWaitBox(IDVariant milliSecondsOfDelay, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            // [Block 1]
            int TransCount = 0;
            int ReturnStatus = 0;
            StringBuffer SQLString = new StringBuffer();

            // code of the action
            do {
                if (!(milliSecondsOfDelay.compareTo(new IDVariant(0L), true) >= 0))
                // condition
                {
                    milliSecondsOfDelay = new IDVariant(0L);
                }
                IDVariant v_JAVASCCOMMAN = null;
                // FormatMessage replaces the |1 placeholder with the delay value.
                v_JAVASCCOMMAN = IDL.FormatMessage(new IDVariant("RD3_ClientParams.DelayDlgTime = |1;"), milliSecondsOfDelay);

                MainFrm.ExecuteOnClient(v_JAVASCCOMMAN.stringValue());
            } while (false);
            // [END block 1]

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("AppTools", "SetDelayOfPleaseWaitBox", _e);
            return -1;
        }
        return 0;
    }

    public static int setCurrentDTTRequestName(IDVariant name, IDVariant details, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            // [Block 1]
            int TransCount = 0;
            int ReturnStatus = 0;
            StringBuffer SQLString = new StringBuffer();

            // code of the action
            do {
                // Renames the current request in the frame's DTT object, passing name and details
                // as plain strings.
                MainFrm.DTTObj.SetRequestName(name.stringValue(), details.stringValue(), 11);
            } while (false);
            // [END block 1]

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("AppTools", "setCurrentDTTRequestName", _e);
            return -1;
        }
        return 0;
    }

    public static int createNewDTTRequest(IDVariant requestName, IDVariant check, IDVariant requestDetails, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            // [Block 1]
            int TransCount = 0;
            int ReturnStatus = 0;
            StringBuffer SQLString = new StringBuffer();

            // code of the action
            do {
                if (!(check.compareTo(new IDVariant("I acknowledge"), true) == 0))
                // condition
                {
                    MainFrm.DTTObj.Add(new IDVariant("createNewDTTRequest must be called passing the expected value to " + "the 'check' parameter, read the method description and try again.").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
                } else {
                    MainFrm.DTTObj.AddRequest(MainFrm);
                    IDVariant v_ACTUREQUDETA = null;
                    // Empty details fall back to the request name, so the new request always
                    // carries some detail text.
                    if (requestDetails.compareTo(new IDVariant(""), true) != 0)
                        v_ACTUREQUDETA = requestDetails;
                    else
                        v_ACTUREQUDETA = requestName;
                    setCurrentDTTRequestName(requestName, v_ACTUREQUDETA, MainFrm, IMDB);
                }
            } while (false);
            // [END block 1]

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("AppTools", "createNewDTTRequest", _e);
            return -1;
        }
        return 0;
    }

    public static int AddCssRule(IDVariant cssRule, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            // [Block 1]
            int TransCount = 0;
            int ReturnStatus = 0;
            StringBuffer SQLString = new StringBuffer();

            // code of the action
            do {
                IDVariant v_ADDCSSATRUCO = null;
                // Escape the rule for a single-quoted JavaScript string literal
                IDVariant v_CSSTEXT = (cssRule == null) ? null : new IDVariant(cssRule.stringValue().replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n"));
                // The script wraps the escaped rule in a new style element and appends it to the
                // document head.
                v_ADDCSSATRUCO = IDL.FormatMessage(new IDVariant("var style= document.createElement('style');" + " style.textContent = '|1';" + " var h = document.getElementsByTagName(\"head\")[0];" + " h.appendChild(style);"), v_CSSTEXT);

                MainFrm.ExecuteOnClient(v_ADDCSSATRUCO.stringValue());

            } while (false);
            // [END block 1]

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("AppTools", "AddCssRule", _e);
            return -1;
        }
        return 0;
    }

    /**
     * Sends the same escaped style-element script as AddCssRule, differing only in the name used
     * when reporting errors.
     */
    public static int addCssStyleToDom(IDVariant cssRule, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            // [Block 1]
            int TransCount = 0;
            int ReturnStatus = 0;
            StringBuffer SQLString = new StringBuffer();

            // code of the action
            do {
                IDVariant v_ADCSTODOATRC = null;

                // Escape the rule for a single-quoted JavaScript string literal
                IDVariant v_CSSTEXT = (cssRule == null) ? null : new IDVariant(cssRule.stringValue().replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n"));
                v_ADCSTODOATRC = IDL.FormatMessage(new IDVariant("var style= document.createElement('style');" + " style.textContent = '|1';" + " var h = document.getElementsByTagName(\"head\")[0];" + " h.appendChild(style);"), v_CSSTEXT);

                MainFrm.ExecuteOnClient(v_ADCSTODOATRC.stringValue());

            } while (false);
            // [END block 1]

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("AppTools", "addCssStyleToDom", _e);
            return -1;
        }
        return 0;
    }

    public static int copyStringToClipboard(IDVariant value, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            // [Block 1]
            int TransCount = 0;
            int ReturnStatus = 0;
            StringBuffer SQLString = new StringBuffer();

            // code of the action
            do {
                IDVariant v_JS = null;

                // Escape the value for a single-quoted JavaScript string literal
                IDVariant v_SAFEVALUE = (value == null) ? null : new IDVariant(value.stringValue().replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n"));
                // Builds a navigator.clipboard.writeText call around the escaped value, which the
                // next steps send to the client.
                v_JS = IDL.FormatMessage(new IDVariant("navigator.clipboard.writeText('|1');"), v_SAFEVALUE);
                IDVariant v_TBR_THESOLUTIONBELO;

                v_TBR_THESOLUTIONBELO = new IDVariant("the solution below uses a deprecated approach, it might stop working in the future, " + "clipboard API should be used instead. When we tried to implement Clipboard API we failed so we adopted the deprecated" + " but working way.it would be nice to have a kind of fallback or a check on browserinfo");
                DevTools.ToBeReviewed(v_TBR_THESOLUTIONBELO, MainFrm, IMDB);

                X.executeOnClient(v_JS, MainFrm, IMDB);
            } while (false);
            // [END block 1]

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("AppTools", "copyStringToClipboard", _e);
            return -1;
        }
        return 0;
    }

    /**
     * Prefers the x-forwarded-for request header value exactly as received. Only when that header
     * is absent does it query an external JSON lookup service and read its "ip" field.
     */
    public static IDVariant getPublicIPAddress(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            // [Block 1]
            int TransCount = 0;
            int ReturnStatus = 0;
            StringBuffer SQLString = new StringBuffer();

            // code of the action
            do {
                IDVariant v_IPADDRESS = new IDVariant(0, 5);
                IDMap v_HEADERS = null;

                // GetRequestHeaders must return a map here, since ContainsKey is called on it
                // directly.
                v_HEADERS = MainFrm.GetRequestHeaders();
                if (v_HEADERS.ContainsKey(new IDVariant("x-forwarded-for")))
                // condition
                {
                    v_IPADDRESS = v_HEADERS.get_Value(new IDVariant("x-forwarded-for"));
                } else {
                    IDVariant v_JSONIP = null;

                    v_JSONIP = IDL.HttpRequest(MainFrm, new IDVariant("https://json.geoiplookup.io/"));

                    Object v_CL = null;

                    // The parsed response is cast to IDMap, so a reply that is not a JSON object
                    // fails the cast and the catch returns an empty IDVariant.
                    v_CL = IDL.JSON_Parse(v_JSONIP.stringValue());

                    IDMap v_DATA = null;
                    v_DATA = (IDMap) v_CL;
                    v_IPADDRESS = v_DATA.get_Value(new IDVariant("ip"));

                    IDVariant v_TBR_WEDNEEDAFAILOVER;

                    v_TBR_WEDNEEDAFAILOVER = new IDVariant("We need a failover for this API, like https://iplist.cc/api");

                    DevTools.ToBeReviewed(v_TBR_WEDNEEDAFAILOVER, MainFrm, IMDB);
                }
                // [END block 1]

                return v_IPADDRESS;
            } while (false);
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("AppTools", "getPublicIPAddress", _e);
            return new IDVariant();
        }
    }

    /**
     * Wraps the result of NesTools.getIpAddress in an IDVariant through convertObject; any
     * exception is reported and gives an empty IDVariant.
     */
    public static IDVariant getIpAddress(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            // [Block 1]
            int TransCount = 0;
            int ReturnStatus = 0;
            StringBuffer SQLString = new StringBuffer();

            // code of the action
            do {
                IDVariant S;
                S = IDVariant.convertObject(NesTools.getIpAddress());
                // [END block 1]

                return S;
            } while (false);
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("AppTools", "getIpAddress", _e);
            return new IDVariant();
        }
    }

}
