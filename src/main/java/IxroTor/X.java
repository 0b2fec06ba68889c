/*
 * Defines a document type bound to a web entry point frame and a meta-database object, plus a
 * library of static helpers that work through that frame. Binding happens through the constructor
 * or SetMainFrm, which stores the frame once, allocates variable storage on first use and hands
 * the frame to every collection before the base class runs. Metadata is one lazily built static
 * DOMDObj that all instances share. The static CreateX factory can send creation through a
 * registered class name to the application or to a component. The helpers from MessageBox on cover
 * client dialogs and scripts, URL handling cached in appurl.json, DTT and memory logging, sleeping
 * and session checks; each one catches exceptions, reports them through ErrObj.ProcError and
 * returns -1, an empty IDVariant or false.
 */
package IxroTor;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.VBFiles;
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

public class X extends IDDocument {
	
	private MyWebEntryPoint 		MainFrm;	// The Main Frame
	private IMDBObj                  		IMDB;		// The Meta Database Object

	/**
	 * Class-factory override read by CreateX and set by SetClassName; while it is null, CreateX
	 * builds a plain X directly.
	 */
	private static String ClassName = null;
	public static int 	MAX_VARS = 	0,			// Number of private variables
						BASE_VARS = 	0,          // Number of private variables of IDDocument
						BASE_COLLS = 	0; 			// Number of private collections of IDDocument
	/**
	 * Built once by GetDOMD_X and shared by all instances, so changes such as SetPropertyConcept
	 * affect every X.
	 */
	private static DOMDObj 			MDOX;       		// MetaDataObject of X class
	public static void ImdbInit(IMDBObj IMDB) {

	}

	/** 
	* Class constructor 
	*/
	public X() {
	}
	/** 
	* Class constructor 
	*/
	public X(MyWebEntryPoint w, IMDBObj imdb ) {
    	// With a null frame nothing is bound and the document stays unattached until SetMainFrm is
    	// called.
    	if (w != null) {
  			SetMainFrm(w, imdb);
    	}
	}

    public void SetMainFrm(Object mainfrm, Object imdb) {
	    // A new IMDB counts as changed only when it is non-null and either none is held yet or it
	    // reports a larger DBSize. For example, a held size of 10 and an offered size of 12
	    // rebinds; an offered size of 10 does nothing once a frame is set.
	    boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));  
		if ((MainFrm == null) || (IMDBChanged)) {
			// The frame is taken only the first time; later calls can replace the IMDB but never
			// the frame.
			if (MainFrm == null) {
				MainFrm = (MyWebEntryPoint)mainfrm;
			}
			IMDB = (IMDBObj)imdb;
			// Variable storage and MyMDOInit.Initialize run only on the first binding, so
			// rebinding after an IMDB change keeps existing values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
	        // Collections are indexed from 1 up to the metadata count, and each gets the same
	        // frame and IMDB as this document.
	        for (int i = 1; i <= MD.GetNumColl(); i++) {
			 	IDCollection c = GetCollByIndex(i);
			 	c.set_MainFrm(MainFrm);
			 	c.set_imdb(imdb);
       	    }
	    	// The base class is updated last, after this class and its collections already hold
	    	// the new frame and IMDB.
	    	super.SetMainFrm(mainfrm, imdb);
    	}
	}

	
	public Object GetMainFrm() {
	       return MainFrm;
	}

	/**
	 * Returns null while no frame is bound; otherwise it returns the helper object held by the
	 * frame.
	 */
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null) {
			return MainFrm.DocHelper;
		} else {
			return null;
		}
	}	
	
	public Object GetIMDB() {
		return IMDB;
	}

	
	//---- Call this method to refresh the UI at the end of this Event handler
	public void RefreshUI(){
		if (MainFrm != null) {
			MainFrm.set_RefreshUI(true);
		}	
	}


	/**
	 * Returns the frame's own list reference, so every document bound to the same frame reads and
	 * writes one shared list; null before binding.
	 */
	public LinkedList GetModifiedList() {
		if (MainFrm != null) {
			return MainFrm.DOModifiedList;
		} else {
			return null;
		}
	}
	/**
	 * Like GetModifiedList, this hands back the frame's shared cache map, or null when no frame is
	 * bound.
	 */
	public HashMap GetSchemaCache() {
		if (MainFrm != null) {
			return MainFrm.SchemaCache;
		} else {
			return null;
		}
	}
	public IDConnection GetDBObj(boolean Open){
		return super.GetDBObj(Open);
	}
	/**
	 * Fast MetaData object
	 */
	public static synchronized DOMDObj GetDOMD_X(){
		// Synchronized lazy build: the first caller creates and fills the object, and later
		// callers get that same instance.
		if (MDOX != null) {
			return MDOX;
		}
		MDOX = new DOMDObj();
		MDOX.ObjTag = "X";
		MDOX.ObjGUID = "BDC4629A-EB10-41FF-8965-E394AFEA1EBD";
		MDOX.UIName = "X";
		MDOX.Services = 0;
		MDOX.BaseProps = 0;
		MDOX.BaseOtherProps = 0;
		MDOX.BaseColls = 0;
		// The counts of properties, other properties and collections are all zero, so GetMD
		// reports no collections to SetMainFrm's loop.
		MDOX.SetNumProp(0);
			MDOX.SetNumOtherProp(0);
		MDOX.SetNumColl(0);
		return MDOX;
	}
		public DOMDObj GetMD() {
			// IOTConnector.InitMetadata is run on the shared object on every call, using whatever
			// frame this instance currently holds.
			DOMDObj md = GetDOMD_X();
		    IOTConnector.InitMetadata(GetMainFrm(), md);
		    return md;
		}
		/**
		 * return the MDO object a specific class
		 */
	
		public DOMDObj GetMD(String ClassName) {
		  try {
			  // Any exception from the lookup is printed to standard error and turned into a null
			  // result.
			  return MyMDOInit.GetMetaData(ClassName);
		  } catch (Exception e) {
			  System.err.println("[X.GetMD] Exception while computing MetaData: " + e);
			  return null;
		  }
		}
		/**
		 * create a document of a specific class
		 */
	
		public IDDocument CreateDocument(String ClassName) {
		  try {
			  // MyMDOInit is tried first, and the frame's own factory is used only when that
			  // returns null and a frame is bound.
			  IDDocument d = MyMDOInit.CreateDocument(ClassName);
	        if ((d == null) && (MainFrm != null)) {
			 d = MainFrm.CreateDocument(ClassName);
		}
		// The new document is bound to this document's frame and IMDB. If no document was
		// produced, this call throws and the catch returns null.
		d.SetMainFrm(MainFrm, IMDB);
		return d;
		} catch (Exception e) {
	System.err.println("[X.CreateDocument] Exception while creating document: " + e);
	return null;
		}
		}
	
	public void InitDefaults(){
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs, so that initialization sees default values.
	 */
	public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);
	}
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		super.SetPropByIndex(Idx, NewValue);
		return;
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
	
	
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment){
	
	}
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc){
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
						if (SqlText[i].length() == 0) {
							SQL.append(" where ");
						} else {
							SQL.append(" and ");
						}
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	public  void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * Every property index gets an empty database expression.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	};
	/**
	 * X classfactory
	 **/
	public static X CreateX(){
	    return CreateX(null,null);
	}
	/**
	 * X classfactory
	 **/
	public static X CreateX(Object mainfrm, Object imdb){
	    return CreateX(mainfrm, imdb, null);
	}
	/**
	 * X classfactory
	 **/
	public static X CreateX(Object mainfrm, Object imdb, Object mainfrmCF){
	    X newobj = null;
	    // Without a registered class name the frame and IMDB are cast and passed straight to the
	    // constructor. A non-null argument of the wrong type throws ClassCastException here.
	    if (ClassName == null) {
	       newobj = new X((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	    } else {
	       // The class-factory frame is only a fallback; when both frames are null, the method
	       // returns null.
	       if (mainfrm == null) {
		    mainfrm = mainfrmCF;
	       }
	       if (mainfrm != null) {
			IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
			// A name without a dot is created by the application. Otherwise it is split at the
			// last dot: a name like Comp.Sub.Y asks component Comp.Sub for document Y.
			if (ClassName.lastIndexOf('.') == -1) {
				// The result is cast to X, so the registered class must be X or a subclass.
				newobj = (X)app.CreateDocument(ClassName);
			} else {
				String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
				WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
				if (cmp != null) {
					newobj = (X)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
				} else {
					// A missing component is logged to DTT with the full class name as a
					// parameter, and null is returned.
					app.getDTTObj().AddMsg(1, "", 191, "CreateX", "Can't find component " + CompNameSpace + " while handling X class factory");
					app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
				}
			}
		    
	       }	
	    }
	    return newobj;
	}
	/**
	 * X : set the X class factory 
	 **/
	public static synchronized void SetClassName(String cn){
	    ClassName = cn;
	}
    /** 
     * X  : set the Concept of a property
     */
    public static  void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
       DOMDObj MD = GetDOMD_X();
       DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// Locking on the property object serializes concurrent writers to that one property of the
		// shared metadata.
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
    }

    /** 
     * Show     :Methods that shows the data of the class on a Form
     */
public WebForm Show(int OpenAs) {
   DOMDObj MD = GetMD();
   // The metadata form name is placed in an IDVariant so OnShow can replace it; after OnShow, an
   // empty name means no form is opened and null is returned.
   IDVariant ClassName = new IDVariant(MD.FormName);
   OnShow(ClassName);
   if (ClassName.stringValue().length() > 0) {
   		return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
	} 
	return null;
}
    /**
     * IsMyInstance : this functions return True if the object passed is instance of this class
     */
    public static boolean IsMyInstance(Object obj){
    	return (obj instanceof X);
    }
    /**
     * GetClassName : this functions return the full class name retriving the names of packages and it itself
     */
    public static String GetClassName(boolean FullName) {
    	     if (FullName) {
        		return X.class.getName();
        	} else {
        		// The short name drops the package prefix and its dot, turning IxroTor.X into X,
        		// but only when Glb.ClassWithPackage reports a package.
        		if (Glb.ClassWithPackage(X.class)) {
        		  	return X.class.getName().substring(X.class.getPackage().getName().length() + 1);
        	  	} else {
        			return X.class.getName();
        		}
        	}
        }


/******************
 " Implement Messagebox
 *****************/
public static int MessageBox(IDVariant message, IDVariant title, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// The modal title is changed only for a non-empty title, before the alert message is set on
	// the frame.
	if (title.compareTo(new IDVariant(""),true) != 0) {
		setModalMessageTitle(title, MainFrm, IMDB);
	}
	MainFrm.set_AlertMessage(message);
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","MessageBox",_e);
		return -1;
	}
}


public static IDVariant MessageConfirmEx(IDVariant message, IDVariant options, IDVariant title, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// The title is applied before the confirmation is requested, and the frame's answer is wrapped
	// in a new IDVariant.
	if (title.compareTo(new IDVariant(""),true) != 0) {
		setModalMessageTitle(title, MainFrm, IMDB);
	}
	return new IDVariant(MainFrm.MessageConfirmEx(message, options));
    
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","MessageConfirmEx",_e);
		return new IDVariant();
	}
}

public static IDVariant InputBox(IDVariant message, IDVariant title, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// A DevTools.ToBeReviewed call is made on every invocation, before the title is set.
	DevTools.ToBeReviewed(new IDVariant("this method does not work well when debug is on, since the inputbox is called twice, a workaround is to exclude it from debug or compile without debug. The reason is unknown."), MainFrm, IMDB);
	if (title.compareTo(new IDVariant(""),true) != 0) {
		setModalMessageTitle(title, MainFrm, IMDB);
	}
		return MainFrm.InputBox(message);
    
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","InputBox",_e);
		return new IDVariant();
	}
}

/******************
 " Implement executeOnClient which executes a Javascript on the client
 " parameter:
 " command - IDVariant: the command. It is silently protected by try...catch to prevent errors. A leading "*" is removed before the command is protected
 ******************/
public static int executeOnClient(IDVariant command, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// One leading star is stripped by keeping the rightmost length-minus-one characters.
	if (IDL.Left(command, new IDVariant(1L)).equals(new IDVariant("*"),true)) {
		command = IDL.Right(command, IDL.Sub(IDL.Length(command), new IDVariant(1L)));
	}
	IDVariant v_PROTECCOMMAN = null;
	// The command fills the |1 slot of the template. For example, a star-prefixed alert(1) becomes
	// alert(1) after stripping, then *try{alert(1)}catch(ex){} once wrapped, so the sent text
	// starts with a star again.
	v_PROTECCOMMAN = IDL.FormatMessage(new IDVariant("*try{|1}catch(ex){}"), command);
	MainFrm.ExecuteOnClient(v_PROTECCOMMAN.stringValue());
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","executeOnClient",_e);
		return -1;
	}
}

/******************
 " Returns the url of the application
 " Parameters:
 " - withdefaultdocument as IDVariant: selects which of the stored application urls is used as base url
 " - withdefaultport as IDVariant: not used
 " - specificUrl as IDVariant (optional): an optional specific url to be converted. If not filled, the base app url is used.
 " Unless the url contains an ip or localhost, http:// is turned into https:// and the port 80 is removed.
 ******************/
public static IDVariant GetApplicationUrl(IDVariant withdefaultdocument, IDVariant withdefaultport, IDVariant specificUrl, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	IDVariant v_COMPUTEDURL;
	v_COMPUTEDURL = new IDVariant(0, 5);
	IDVariant v_INPUTURL;
	v_INPUTURL = new IDVariant(0, 5);
	IDVariant v_INDERETRIURL = null;
	// Index 0 of BASEURLARRAY is used when withdefaultdocument is true and index 1 otherwise;
	// initializeAppUrl fills and reloads these two entries.
	v_INDERETRIURL = withdefaultdocument.booleanValue() ? MainFrm.BASEURLARRAY.get_Value(new IDVariant(0L)) : MainFrm.BASEURLARRAY.get_Value(new IDVariant(1L));
	// A non-empty specificUrl takes precedence over the stored base URL.
	if (specificUrl.compareTo(new IDVariant(""),true) != 0) {
		v_INPUTURL = new IDVariant(specificUrl);
	} else {
		v_INPUTURL = new IDVariant(v_INDERETRIURL);
	}
	IDVariant v_PORTLESSIP = null;
	// The text up to the second colon is what gets checked for an IP address or for localhost; the
	// port that follows is not part of the check.
	v_PORTLESSIP = SH.LeftUpToDelimiter(v_INPUTURL, new IDVariant(":"), new IDVariant(2L), MainFrm, IMDB);
	IDVariant v_IPCONTAIANIP = null;
	v_IPCONTAIANIP = new IDVariant(Misc.containsAnIp(v_PORTLESSIP, MainFrm, IMDB));
	IDVariant v_PORLESIPCOLO = null;
	// A positive Find result means the word localhost appears in that text.
	v_PORLESIPCOLO = new IDVariant(IDL.Find(v_PORTLESSIP, new IDVariant("localhost")).compareTo(new IDVariant(0L),true) > 0);
	if (v_IPCONTAIANIP.booleanValue() || v_PORLESIPCOLO.booleanValue()) {
		v_COMPUTEDURL = new IDVariant(v_INPUTURL);
	} else {
		v_COMPUTEDURL = IDL.Replace(v_INPUTURL, new IDVariant("http://"), new IDVariant("https://"));
		v_COMPUTEDURL = new IDVariant(v_COMPUTEDURL.stringValue().replaceFirst("^(https://[^/:]+):80(?=/|$)", "$1"));
	}
	
	return v_COMPUTEDURL;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","GetApplicationUrl",_e);
		return new IDVariant();
	}
}

private static int setModalMessageTitle(IDVariant title, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// Only Bootstrap pages get the title, set as the text of the first element with class
	// modal-title. Other themes get an error-type DTT entry with number 999 and no title.
	if (MainFrm.IsBootstrap()) {
		IDVariant v_COMMAND = null;
		// escape the title so it stays inside the quoted script string
		IDVariant v_SAFETITLE = new IDVariant(title.stringValue().replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n"));
		v_COMMAND = IDL.FormatMessage(new IDVariant("* try{document.getElementsByClassName(\"modal-title\")[0].innerText = '|1'} catch(ex){}"), v_SAFETITLE);
		MainFrm.ExecuteOnClient(v_COMMAND.stringValue());
	} else {
		if (MainFrm.IsIonic()) {
			MainFrm.DTTObj.Add((new IDVariant("Ionic has titleless messages so title is not settable").stringValue()), (new IDVariant(999L).intValue()), new IDVariant(1L).intValue());
		} else {
			MainFrm.DTTObj.Add((new IDVariant("Only Bootstrap supported").stringValue()), (new IDVariant(999L).intValue()), new IDVariant(1L).intValue());
		}
	}
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","setModalMessageTitle",_e);
		return -1;
	}
}

/******************
 " Private implementation, internal NONlogging facility
 ******************/
private static int DTTLogMessage(IDVariant Text, IDVariant Number, IDVariant Type, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	IDVariant v_CALLADDTOLOG = new IDVariant(0, 1);
	// At DTT level 0 nothing goes to DTT, and the memory log is written only when the none-file
	// logger is enabled.
	if (new IDVariant(MainFrm.DTTObj.Level).equals(new IDVariant(0L),true)) {
		if (MainFrm.isDTTNoneFileLoggerEnabled()) {
			v_CALLADDTOLOG = new IDVariant(-1L);
		}
	} else {
		// With a non-zero level the message always goes to DTT. The memory log also gets it only
		// when the logger is enabled and its LOGIFDEBISON flag is true.
		MainFrm.DTTObj.Add(Text.stringValue(), Number.intValue(), Type.intValue());
		if (MainFrm.isDTTNoneFileLoggerEnabled()) {
			if (MainFrm.DTTNONELOGGE.getLOGIFDEBISON().booleanValue()) {
				v_CALLADDTOLOG = new IDVariant(-1L);
			}
		} else {
			// If the logger is not enabled while debug is on, an error-type DTT entry explains how
			// to enable it, and the memory log is skipped.
			MainFrm.DTTObj.Add((new IDVariant("EX.DTTLogMessage can't be used if DTTNoneFileLogger has not been enabled: call enableDTTNoneFileLogger in the Application's Initialize event").stringValue()), (new IDVariant(999L).intValue()), new IDVariant(1L).intValue());
		}
	}
	// The flag starts at 0 and is set to -1 in the branches above; only that value sends the
	// message on to addToLog.
	if (v_CALLADDTOLOG.booleanValue()) {
		addToLog(Text, Number, Type, MainFrm, IMDB);
	}
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","DTTLogMessage",_e);
		return -1;
	}
}

private static int addToLog(IDVariant Text, IDVariant Number, IDVariant Type, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	MemoryLogItem v_MLI = null;
	// The item is created and initialized before it is handed to the frame's none-file logger.
	v_MLI = MemoryLogItem.create(Text, Number, Type, MainFrm, IMDB);
	v_MLI.Init();
	MainFrm.DTTNONELOGGE.add(v_MLI);
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","addToLog",_e);
		return -1;
	}
}

/******************
 " Puts the current thread to sleep
 " Parameters:
 " value - The time to sleep, in seconds unless unityOfMeasure specifies a different unit of measure
 " unityOfMeasure - Used to specify a different unit of measure: -1: milliseconds. All other values will be considered seconds
 ******************/
public static int Sleep(IDVariant value, IDVariant unityOfMeasure, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// Only -1 selects milliseconds; any other unit multiplies by 1000, so a value of 2 sleeps 2000
	// ms. The multiplication is done in int, so values above 2147483 seconds overflow.
	if (unityOfMeasure.equals(new IDVariant(-1L),true)) {
		IDL.Sleep(value.intValue());
	} else {
		IDL.Sleep((value.intValue() * 1000));
	}
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","Sleep",_e);
		return -1;
	}
}

/******************
 " returns true if we are running in the context of a browser session
 ******************/
public static boolean inBrowserSession(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	
		// An empty session name means a browser session; inServerSession tests the opposite
		// condition.
		return (new IDVariant(MainFrm.SessionName)).equals(new IDVariant(""),true);
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","inBrowserSession",_e);
		return false;
	}
}

/******************
 " returns true if we are running in the context of a server session (the session has a name)
 ******************/
public static boolean inServerSession(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	
		return (new IDVariant(MainFrm.SessionName)).compareTo(new IDVariant(""),true) != 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","inServerSession",_e);
		return false;
	}
}

/******************
 " Add an informational message to the DTT log.
 " Sample Code:
 " <code>
 " <pre>
 " 	X.logInfo ("This could take a moment, the data has to be prepared", 0)
 " 	While x = xx
 " 	     ' Here there is a loop
 " 	     X.Sleep(20, -1) ' Sleeps for 20 msecs
 " 	Wend
 " </pre>
 " </code>
 ******************/
public static int logInfo(IDVariant Text, IDVariant Number, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// Type 3 marks information; logWarning passes 2 and logError passes 1, and all three go
	// through DTTLogMessage.
	DTTLogMessage(Text, Number, new IDVariant(3L), MainFrm, IMDB);
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","logInfo",_e);
		return -1;
	}
}

/******************
 " Add a warning message to the DTT log.
 ******************/
public static int logWarning(IDVariant Text, IDVariant Number, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	DTTLogMessage(Text, Number, new IDVariant(2L), MainFrm, IMDB);
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","logWarning",_e);
		return -1;
	}
}

/******************
 " Add an error message to the DTT log.
 ******************/
public static int logError(IDVariant Text, IDVariant Number, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	DTTLogMessage(Text, Number, new IDVariant(1L), MainFrm, IMDB);
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","logError",_e);
		return -1;
	}
}

/******************
 " Sets how loops are handled in debug.
 " <b>Parameters:</b>
 " - numberOfLoggedLoops: number of loops written to the log
 " - numberOfExecutedLoops: number of loops executed before processing is stopped
 " If numberOfLoggedLoops is greater than numberOfExecutedLoops a warning is logged and 10 / 10000000 are used instead.
 ******************/
public static int setLoopsBehaviorInDebug(IDVariant numberOfLoggedLoops, IDVariant numberOfExecutedLoops, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	IDVariant v_ACTNUMOFLOLO = null;
	v_ACTNUMOFLOLO = new IDVariant(numberOfLoggedLoops);
	IDVariant v_ACTNUMOFEXLO = null;
	v_ACTNUMOFEXLO = new IDVariant(numberOfExecutedLoops);
	// Equal counts are accepted. If the logged count is larger, for example 20 logged against 5
	// executed, a warning is added and 10 logged and 10000000 executed are used instead.
	if (numberOfLoggedLoops.compareTo(numberOfExecutedLoops,true) > 0) {
		MainFrm.DTTObj.Add((new IDVariant("numberOfLoggedLoops cannot be greater than numberOfExecutedLoops").stringValue()), (new IDVariant(999L).intValue()), new IDVariant(2L).intValue());
		v_ACTNUMOFEXLO = new IDVariant(10000000L);
		v_ACTNUMOFLOLO = new IDVariant(10L);
	}
	// Both values are written straight to the frame's DTT object as ints, and they apply to later
	// loops.
	MainFrm.DTTObj.LoggedLoops = v_ACTNUMOFLOLO.intValue();
	MainFrm.DTTObj.MaxLoopCycles = v_ACTNUMOFEXLO.intValue();
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","setLoopsBehaviorInDebug",_e);
		return -1;
	}
}

/******************
 " Shows the logs LogsViewer
 ******************/
public static int showLogsViewer(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	((ViewLogs)(MainFrm.GetForm(MyGlb.FRM_VIEWLOGS,0))).showForm();
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","showLogsViewer",_e);
		return -1;
	}
}

/******************
 " Returns the Session ID of the current Browser Session
 ******************/
public static IDVariant getBrowserSessionID(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// In a server session an error-type DTT entry is added and an empty IDVariant is returned, not
	// a session ID.
	if (inServerSession(MainFrm, IMDB)) {
		MainFrm.DTTObj.Add((new IDVariant("You can read BrowserSessionID only in a browser session").stringValue()), (new IDVariant(999L).intValue()), new IDVariant(1L).intValue());
		return new IDVariant();
	} else {
		IDVariant v_SECTIONNAME = null;
		IDVariant v_KEYNAME;
		v_SECTIONNAME = new IDVariant("J");
		v_KEYNAME = new IDVariant("SESSIONID");
		IDVariant v_SESSIONID = null;
		// The ID is read from the frame's settings under section J, key SESSIONID.
		v_SESSIONID = MainFrm.GetSetting(v_SECTIONNAME, v_KEYNAME);
		
		return v_SESSIONID;
	}
    
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","getBrowserSessionID",_e);
		return new IDVariant();
	}
}

public static int RenameFile(IDVariant File, IDVariant NewPath, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// The file already at NewPath is replaced only when there is a file to put in its place
	if (VBFiles.FileExists(File) && VBFiles.FileExists(NewPath)) {
		VBFiles.Kill(NewPath);
	}
	// The rename is always attempted, even when the source file does not exist; any exception it
	// raises goes to ProcError and -1.
	VBFiles.Rename(File, NewPath);
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","RenameFile",_e);
		return -1;
	}
}

/******************
 " Brings the given form to the front
 ******************/
public int BringToFront(WebForm idForm) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	// Unlike the static helpers, this uses the instance's own frame, so the document must be bound
	// through SetMainFrm first.
	MainFrm.BringToFront(idForm.FormIdx);
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","BringToFront",_e);
		return -1;
	}
}

public static boolean isFluidInUse(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	IDVariant v_ISFLUIDINUSE = null;
	// The answer comes from the frame's parameter object, UseFluid.
	v_ISFLUIDINUSE = new IDVariant(MainFrm.ParamsObj().UseFluid);
	return v_ISFLUIDINUSE.booleanValue();
    
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","isFluidInUse",_e);
		return false;
	}
}

/******************
 " Initializes the application URL so that other processes can refer to it
 ******************/
public static int initializeAppUrl(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	IDVariant v_APPURLPATH = null;
	// The cache file sits directly under the frame's RealPath and is shared by every session of
	// the application.
	v_APPURLPATH = IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/appurl.json"));
	if (VBFiles.FileExists(v_APPURLPATH)) {
		IDVariant v_FIISATLEMIOL = null;
		// The file is stale when its time plus 30 minutes (interval n) is earlier than now; a file
		// written 31 minutes ago is deleted, one written 29 minutes ago is kept.
		v_FIISATLEMIOL = new IDVariant(IDL.DateAdd(new IDVariant("n"), new IDVariant(30L),VBFiles.FileDateTime(v_APPURLPATH)).compareTo(IDL.Now(),true) < 0);
		if (v_FIISATLEMIOL.booleanValue()) {
			// A failed delete is only logged as information, and the old file is then reused
			// below.
			try {
				VBFiles.Kill(v_APPURLPATH);
				MainFrm.DTTObj.Add(((IDL.FormatMessage(new IDVariant("file |1 deleted"), v_APPURLPATH)).stringValue()), (new IDVariant(999L).intValue()), new IDVariant(3L).intValue());
			} catch (Exception e5) {
				MainFrm.DTTObj.Add(((IDL.FormatMessage(new IDVariant("cannot delete file |1 since file is busy"), v_APPURLPATH)).stringValue()), (new IDVariant(999L).intValue()), new IDVariant(3L).intValue());
			}
		}
	}
	if (inBrowserSession(MainFrm, IMDB)) {
		IDVariant v_COMPPAPPLURL = null;
		// Two URLs are appended in order, the first built with -1 and the second with 0 as the
		// first flag, so they become index 0 and index 1 for GetApplicationUrl.
		v_COMPPAPPLURL = new IDVariant(MainFrm.GetAppUrl(new IDVariant(-1L).booleanValue(), new IDVariant(0L).booleanValue()));
		IDVariant v_APPURLWIDEDO = null;
		v_APPURLWIDEDO = new IDVariant(MainFrm.GetAppUrl(new IDVariant(0L).booleanValue(), new IDVariant(0L).booleanValue()));
		MainFrm.BASEURLARRAY.add_Value(v_COMPPAPPLURL);
		MainFrm.BASEURLARRAY.add_Value(v_APPURLWIDEDO);
		// Only the first browser session to find no file writes the JSON; later sessions leave the
		// existing file as it is.
		if (!VBFiles.FileExists(v_APPURLPATH)) {
			IDVariant v_JSONCONTENT = null;
			v_JSONCONTENT = new IDVariant(IDL.JSON_Stringify(MainFrm.BASEURLARRAY));
			FH v_FH = null;
			v_FH = FH.Create(v_APPURLPATH, new IDVariant(""), MainFrm, IMDB);
			v_FH.addLine(v_JSONCONTENT);
		}
	} else {
		// A server session waits 10 seconds at most for the file a browser session writes
		IDVariant v_WAITS = new IDVariant(0L);
		// The counter allows 50 checks with a 200 ms pause between them before the read below is
		// attempted anyway.
		while (!VBFiles.FileExists(v_APPURLPATH) && v_WAITS.compareTo(new IDVariant(50L),true) < 0) {
			Sleep(new IDVariant(200L), new IDVariant(-1L), MainFrm, IMDB);
			v_WAITS = IDL.Add(v_WAITS, new IDVariant(1L));
		}
	}
	FH v_BASEURLFILE = null;
	v_BASEURLFILE = FH.Create(v_APPURLPATH, new IDVariant(""), MainFrm, IMDB);
	IDVariant S = null;
	S = v_BASEURLFILE.getNextLine();
	// Every session replaces its in-memory array with the file's first line, so the values written
	// by the first browser session win over the ones just appended.
	MainFrm.BASEURLARRAY = (IDArray)(IDL.JSON_Parse(S.stringValue()));
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","initializeAppUrl",_e);
		return -1;
	}
}

/******************
 " Returns true if debug is active (DTT level not 0), false in release mode
 ******************/
public static boolean debugIsOn(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	IDVariant v_APPBUIWITDEB = null;
	// Any non-zero DTT level counts as debug, including negative ones.
	v_APPBUIWITDEB = new IDVariant(new IDVariant(MainFrm.DTTObj.Level).compareTo(new IDVariant(0L),true) != 0);
	return v_APPBUIWITDEB.booleanValue();
    
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","debugIsOn",_e);
		return false;
	}
}

/******************
 " Sets the Widget mode according to whether debug is active (Widget is on only while debugIsOn).
 ******************/
public static int enableWidgetModeOnlyInDebug(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer 	stmt = 	new StringBuffer();
	int				TransCount = 0;
	int				ReturnStatus = 0;
    try {
	TransCount = 0;
	IDVariant v_DEBUGISON = null;
	v_DEBUGISON = new IDVariant(debugIsOn(MainFrm, IMDB));
	// Widget mode is switched off as well as on, so calling this in release mode disables a Widget
	// mode that was set earlier.
	MainFrm.set_Widget(v_DEBUGISON.booleanValue());
    
		return 0;
    } catch (Exception _e) {
		MainFrm.ErrObj.ProcError("X","enableWidgetModeOnlyInDebug",_e);
		return -1;
	}
}

}  // End of Class X
