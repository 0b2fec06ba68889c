/*
 * Implements a framework document that holds one private reference property, an
 * EmailMessageBasicConfiguration, and produces EmailMessage objects that inherit it. Its metadata
 * is built once into a static DOMDObj that GetMD and the property accessors read by index.
 * Instances come from the CreateEmailMessageFactory overloads, which either construct this class
 * or, after SetClassName, ask the application or a component to create a document by that name.
 * The create service method builds, initializes and configures one instance, and
 * createEmailMessage copies that configuration into each new message. OnInit starts a server
 * session whose name comes from getEmailSendingServerSessionName.
 */
package IxroTor;

import com.progamma.IDConnection;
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

public class EmailMessageFactory extends  IDDocument{
	/**
	 * Set only once, by the first SetMainFrm call, and shared with every collection and every
	 * document this object creates.
	 */
	private  MyWebEntryPoint MainFrm;
	private  IMDBObj IMDB;
	/**
	 * Static, so a name set through SetClassName changes what every later
	 * CreateEmailMessageFactory call returns, across all instances.
	 */
	private static String ClassName = null;
	// Properties counters
	public static int MAX_VARS  = 0;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	/**
	 * Backing field for other property 1, read and written by GetOtherPropByIndex,
	 * SetOtherPropByIndex and the configuration service methods.
	 */
	private  EmailMessageBasicConfiguration EMAMESBASCON = null;
	private static DOMDObj MDOEmailMessageFactory;

	public static void ImdbInit(IMDBObj IMDB){
	}
 
	public EmailMessageFactory(){
		super();
	}
	public EmailMessageFactory(MyWebEntryPoint w, IMDBObj imdb){
		super();
		if(w != null)SetMainFrm(w,imdb);
	}
	public void SetMainFrm(Object mainfrm, Object imdb){
		// True only for a non-null imdb that is either the first one or larger by DBSize than the
		// current one; for example, sizes 3 then 5 rebind, while 5 then 3 is ignored.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged){
			// Later calls may replace IMDB but never MainFrm.
			if(MainFrm == null) MainFrm  = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			
			// Variable storage and MyMDOInit initialization run only on the first binding, so
			// rebinding to a larger IMDB keeps the existing values.
			if(aVars == null){
				aVars  = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collection indexes are base 1; the metadata built here sets the collection count to
			// zero.
			for(int i = 1; i <= MD.GetNumColl(); i++){
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is bound last, after this object's fields and collections.
			super.SetMainFrm(mainfrm,imdb);
  	  
		}
	}
	public Object GetMainFrm(){
		return MainFrm;
	}
	public IDDocHelper GetDocHelper(){
		if(MainFrm != null) return MainFrm.DocHelper;
		else return null;
	}
	public  Object GetIMDB(){
		return IMDB;
	}
	public void RefreshUI(){
		if(MainFrm != null) MainFrm.set_RefreshUI(true);
	}
	public  LinkedList GetModifiedList(){
		if(MainFrm != null) return MainFrm.DOModifiedList;
	
		else return null;
	}
	public HashMap GetSchemaCache(){
		if(MainFrm != null) return MainFrm.SchemaCache;
		else return null;
	}  
	public IDConnection GetDBObj(boolean Open){
		return super.GetDBObj(Open);
	}
  
	/**
	 * Synchronized so concurrent first calls build one shared instance; later calls return the
	 * cached object without rebuilding.
	 */
	public static  synchronized DOMDObj GetDOMD_EmailMessageFactory(){
		if(MDOEmailMessageFactory != null) return MDOEmailMessageFactory;
		MDOEmailMessageFactory = new DOMDObj();
		MDOEmailMessageFactory.ObjTag = "EmailMessageFactory";
		MDOEmailMessageFactory.ObjGUID = "32ED160C-E78B-4C8A-A66E-BA0C83013A7E";
		MDOEmailMessageFactory.UIName = "Email Message Factory";
		MDOEmailMessageFactory.Services = 0;
		MDOEmailMessageFactory.BaseProps = 0;
		MDOEmailMessageFactory.BaseOtherProps = 0; 
		MDOEmailMessageFactory.BaseColls = 0;
		DOMDProp MDP;
		// Define new properties 
		MDOEmailMessageFactory.SetNumProp(0);
		// The factory declares no regular properties and one other property, which is reached
		// through index 1 in the other-property accessors.
		MDOEmailMessageFactory.SetNumOtherProp(1);
		// Other Property #1: EmailMessageBasicConfiguration
		MDP = new DOMDProp();
		// The prop object is registered before its fields are filled; it is the same instance, so
		// the assignments below still land in the metadata.
		MDOEmailMessageFactory.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "EMAMESBASCON";
		MDP.Name = "EmailMessageBasicConfiguration";
		MDP.UIName = "Email Message Basic Configuration";
		MDP.GUID = "C802FB95-FFFF-43CA-B8B4-7D792F9B8DF1";
		MDP.DataType = 13;
		MDP.DataTypeName = "EmailMessageBasicConfiguration";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Private marks the configuration as internal to the document.
		MDP.Private = true;
		// Define collections
		MDOEmailMessageFactory.SetNumColl(0);
		// Return resulting MDO
		return MDOEmailMessageFactory;
	}

	// The method GetMD() returns the MetaData. It is computed the first time only
	//  and then it is always returned
	public DOMDObj GetMD(){
		// The metadata is cached, but the InitMetadata callback below still runs on every GetMD
		// call.
		DOMDObj md = GetDOMD_EmailMessageFactory();
		// Call back to User for customized initialization
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	// Returns the MetaData of the given class
	public DOMDObj GetMD(String ClassName){
		try {
			// Any failure is logged to standard error and the method returns null instead of
			// throwing.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e){	
			System.err.println("[EmailMessageFactory.GetMD] Exception while computing MetaData: " + e);
		}
		return null;	
	}
 
	// Creates a document given its class name
	public IDDocument CreateDocument(String ClassName){
		IDDocument d;
		try {
			// MyMDOInit is tried first, and MainFrm is asked only when it returns null.
			d = MyMDOInit.CreateDocument(ClassName);

			if(d == null){

					if(MainFrm != null) d = MainFrm.CreateDocument(ClassName);

			}
			// Every created document is bound to this document's MainFrm and IMDB; if both lookups
			// returned null, this call throws, and the catch logs it and returns null.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e){	
			System.err.println("[EmailMessageFactory.CreateDocument] Exception while creating document: " + e);
		}
		return null;	
	}
 
	// Called at object creation time
	public void InitDefaults(){
		// PropIndex are base 1
		super.InitDefaults();
	}
 
	// Called at object creation time
	public void Init() throws Exception{
		// Defaults are set before MDOInit.Init so that the latter starts from initialized values.
		InitDefaults();
		MDOInit.Init(this);
	}
 
	// Just a trampoline function
	public void SetPropByIndex(int Idx, IDVariant NewValue){
		// No property is handled locally, so every index goes to the base class.
		switch (Idx){
		default:
			super.SetPropByIndex(Idx, NewValue);
			break;
		}
	}
 
	// Returns the value of the property PropIndex (Other Properties by index, base is 1)
	public Object GetOtherPropByIndex(int Idx){
		 
		// Returned value or reference
		switch(Idx){
			case 1:	
				// Returns the stored reference itself, so callers that change it affect this
				// factory.
				return EMAMESBASCON;	
			default:
				return super.GetOtherPropByIndex(Idx);
		}
	}
	// Sets the new value for the property (Other Properties by index, base is 1)
	public void  SetOtherPropByIndex(int Idx, Object NewValue){
		switch(Idx){
 
			case  1:
		// A value that is not an EmailMessageBasicConfiguration throws ClassCastException here,
		// before the base class is told.
		EMAMESBASCON = (EmailMessageBasicConfiguration)NewValue;
		break;
 
		}
		// Runs for every index, including 1, so the base class also sees the new value.
		super.SetOtherPropByIndex(Idx, NewValue);
	}
 
	// Return a collection given its index
	public IDCollection GetCollByIndex(int Idx){
		return super.GetCollByIndex(Idx);
	}
 
	// This document defines no master query
	public  void GetMasterQuery(String [] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment){
	}
 
	// Without a master query the default value source of the base class is used
	public  void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
			IDCollection Coll,IDDocument DummyDoc){
	    // The array is freshly allocated, so its first element is null and the base class supplies
	    // the value source.
	    String [] SqlText = new String[6];
		if(SqlText[0] == null){
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		/* Reassemble the sql */
		for(int i = 0;i < 6;i++){
			if(SqlText[i] != null){
				SQL.append(SqlText[i]);
				// After the third SQL fragment the document may add conditions, joined with "
				// where " when that fragment is empty and with " and " otherwise.
				if(i == 2) {
					/* Let the document add its own where conditions */
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if(AddWC.stringValue().length() > 0){

						if(SqlText[i].length() == 0) {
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
 
	// Delegates the validation to MDOInit
	public void InternalValidate(int Reason, IDVariant bError){
		MDOInit.InternalValidate(this,  Reason, bError);
	}
 
	public String GetDBExpr(int PropIdx){
		switch(PropIdx){
			default:
				// No property maps to a database expression, so every index yields an empty
				// string.
				return "";
		}
	}
	
	public static EmailMessageFactory CreateEmailMessageFactory() {
		return CreateEmailMessageFactory(null,null);
		
	}
	
	public static EmailMessageFactory CreateEmailMessageFactory(Object mainfrm, Object imdb) {
		return CreateEmailMessageFactory(mainfrm,imdb,null);
	}
	
	public static EmailMessageFactory CreateEmailMessageFactory(Object mainfrm, Object imdb, Object mainfrmCF){
		EmailMessageFactory newobj = null;
		// Without a registered class name the factory builds this class directly from the given
		// arguments.
		if(ClassName == null){
			newobj = new EmailMessageFactory((MyWebEntryPoint)(mainfrm), (IMDBObj)imdb);
		} else {
			// mainfrmCF is used only when mainfrm is null; if both are null no document is created
			// and null is returned.
			if(mainfrm == null)mainfrm = mainfrmCF;
			if(mainfrm != null){
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A dotted name is split at its last dot: for example, "Comp.Sub.MailFactory" asks
				// the component for namespace "Comp.Sub" to create "MailFactory".
				if(ClassName.lastIndexOf('.') == -1){
					// The cast throws ClassCastException if the created document is not an
					// EmailMessageFactory.
					newobj = (EmailMessageFactory)app.CreateDocument(ClassName);
				} else {
					// class name qualified by a component namespace
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if( cmp != null){
						newobj = (EmailMessageFactory)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					}
					else { // error 
						// When the component is missing, a message and the class name are logged
						// and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateEmailMessageFactory", "Can't find component " + CompNameSpace + " while handling EmailMessageFactory class factory");
						app.getDTTObj().AddParameter("","","ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}
	
	public static synchronized void SetClassName(String cn){
		ClassName = cn;
	}
	
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){
		DOMDObj MD = GetDOMD_EmailMessageFactory();
		// The index is passed straight to GetProp, and the write is synchronized on that shared
		// metadata prop.
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		
		synchronized(MPR){
			MPR.Concept = Concept.stringValue();
		}
	}
	
	public  WebForm Show(int OpenAs){
		DOMDObj MD = GetMD();
		// OnShow may replace the form name, and an empty result means no form is opened and null
		// is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if(ClassName.stringValue().length() > 0)return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), 
				(IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs,this);
		else return null;
	}
	
	public static boolean IsMyInstance(Object obj){
		return (obj instanceof EmailMessageFactory);
	}
	
	public static String GetClassName(boolean FullName){
		// For the short name, the package prefix and its dot are removed. For example,
		// "IxroTor.EmailMessageFactory" drops 11 characters and becomes "EmailMessageFactory".
		return (FullName) ? EmailMessageFactory.class.getName() 
				: ((Glb.ClassWithPackage(EmailMessageFactory.class)) ? 
						EmailMessageFactory.class.getName().substring(EmailMessageFactory.class.getPackage().getName().length() + 1) 
						: EmailMessageFactory.class.getName());
	}
	// ==========================================================================================================================
		// Service method
		public 		static EmailMessageFactory create( EmailMessageBasicConfiguration emailMessageBasicConfiguration, MyWebEntryPoint MainFrm, IMDBObj IMDB) {  

			/* Generic variables */
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;

			/* Internal Error Catching If any */
			try {  

				///////////////////////////////////////////////////////////////////////////////////
				TransCount = 0;
				EmailMessageFactory v_EMF = null;
				// The new instance is bound to the given MainFrm and IMDB, then initialized before
				// the configuration is stored.
				v_EMF = new EmailMessageFactory(MainFrm,IMDB);
				v_EMF.Init();

				v_EMF.setEMailMessageBasicConfiguration(emailMessageBasicConfiguration);
				///////////////////////////////////////////////////////////////////////////////////
				return v_EMF;
				
			} catch( Exception _e ) {
				// Process error
				MainFrm.ErrObj.ProcError("EmailMessageFactory", "create", _e);
				// Any failure is reported through MainFrm.ErrObj, and null is returned.
				return null;
			}
		}
		
		public EmailMessage createEmailMessage(IDVariant subject, IDVariant recpientEmail) {  

			/* Generic variables */
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;

			/* Internal Error Catching If any */
			try {  
				///////////////////////////////////////////////////////////////////////////////////
				TransCount = 0;
				EmailMessage v_EM = null;
				// The message shares this factory's MainFrm and IMDB and is initialized before any
				// of its fields are set.
				v_EM = new EmailMessage(MainFrm,IMDB);
				v_EM.Init();
				// get EmailMessageBasicConfiguration
				EmailMessageBasicConfiguration v_EMBC = null;
				// The message gets the same configuration reference as the factory, not a separate
				// instance.
				v_EMBC = this.getEMailMessageBasicConfiguration();
				// set basic configuration
				v_EM.setEMailMessageBasicConfiguration(v_EMBC);
				// set subject
				v_EM.setSubject(subject);
				// set recipient
				v_EM.addRecipient(recpientEmail, new IDVariant("to"));
				///////////////////////////////////////////////////////////////////////////////////
				return v_EM;
				
			} catch( Exception _e ) {
				// Process error
				MainFrm.ErrObj.ProcError("EmailMessageFactory", "createEmailMessage", _e);
				// Any failure while building the message is reported, and no partly built message
				// is returned.
				return null;
			}
		}
		
		// ==========================================================================================================================
		// Service method
		private  int setEMailMessageBasicConfiguration( EmailMessageBasicConfiguration emailMessageBasicConfiguration) {  

			/* Generic variables */
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;

			/* Internal Error Catching If any */
			try {  

				///////////////////////////////////////////////////////////////////////////////////
				TransCount = 0;
				// Stores the reference that GetOtherPropByIndex(1) returns; the method reports 0
				// on success and -1 after reporting an error.
				this.EMAMESBASCON = emailMessageBasicConfiguration;
				///////////////////////////////////////////////////////////////////////////////////
				return 0;
			} catch( Exception _e ) {  
				// Internal Error Catching Section
				// Process error
				MainFrm.ErrObj.ProcError("EmailMessageFactory", "setEMailMessageBasicConfiguration", _e);
				return -1;
			}
		}
		
		// ==========================================================================================================================
		// Service method
		public  EmailMessageBasicConfiguration getEMailMessageBasicConfiguration() {  

			/* Generic variables */
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;

			/* Internal Error Catching If any */
			try {  

				///////////////////////////////////////////////////////////////////////////////////
				TransCount = 0;
				///////////////////////////////////////////////////////////////////////////////////
				return this.EMAMESBASCON;
			} catch( Exception _e ) {  
				// Internal Error Catching Section
				// Process error
				MainFrm.ErrObj.ProcError("EmailMessageFactory", "getEMailMessageBasicConfiguration", _e);
				// On an error the caller gets null, the same value it would get if no
				// configuration had been set.
				return null;
			}
		}
		
		// ==========================================================================================================================
		// Service method
		private  int initializeEmailDedicatedServerSession() {  

			/* Generic variables */
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;

			/* Internal Error Catching If any */
			try {  

				///////////////////////////////////////////////////////////////////////////////////
				TransCount = 0;
				// Retrieve the name of the session to create
				// Create a manual session with that name
				WebEntryPoint.SSManager.StartSession(MainFrm, getEmailSendingServerSessionName(MainFrm,IMDB).stringValue());
				// Log the creation
				MainFrm.DTTObj.Add( new IDVariant(("Server Session to send emails correctly initialized")).stringValue(),new IDVariant(999L).intValue(),new IDVariant(3L).intValue()); 
				///////////////////////////////////////////////////////////////////////////////////
				return 0;
			} catch( Exception _e ) {  
				// Internal Error Catching Section
				// Process error
				MainFrm.ErrObj.ProcError("EmailMessageFactory", "initializeEmailDedicatedServerSession", _e);
				// Returns 0 when the session is started and logged, and -1 after ProcError reports
				// a failure.
				return -1;
			}
		}
		// ==========================================================================================================================
		
		// Service method
		public static IDVariant getEmailSendingServerSessionName(MyWebEntryPoint MainFrm, IMDBObj IMDB) {  

			/* Generic variables */
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;

			/* Internal Error Catching If any */
			try {  

				///////////////////////////////////////////////////////////////////////////////////
				TransCount = 0;
				IDVariant r = new IDVariant();
				// The name is a constant, so every call returns an equal value regardless of
				// MainFrm and IMDB.
				r.set(new IDVariant("emailSend"));
				///////////////////////////////////////////////////////////////////////////////////
				return r;
			} catch( Exception _e ) {  
				// Internal Error Catching Section
				// Process error
				MainFrm.ErrObj.ProcError("EmailMessageFactory", "getEmailSendingServerSessionName", _e);
				// Returns an empty variant on error rather than null, so callers can still call
				// stringValue on it.
				return new IDVariant();
			}
		}

public  void OnInit() {  

		/* Generic variables */
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		/* Internal Error Catching If any */
		try {  

			///////////////////////////////////////////////////////////////////////////////////
			TransCount = 0;
			// Runs session setup when the framework calls OnInit, and errors that escape it are
			// reported rather than thrown.
			this.initializeEmailDedicatedServerSession();
			///////////////////////////////////////////////////////////////////////////////////
		} catch( Exception _e ) {  
			// Internal Error Catching Section
			// Process error
			MainFrm.ErrObj.ProcError("EmailMessageFactory", "OnInit", _e);
		}
	} 

}
