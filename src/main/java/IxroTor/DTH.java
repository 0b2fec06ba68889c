/*
 * Defines the DTH document type on top of IDDocument, along with static date and time helpers that
 * work on IDVariant values. An instance is bound to a web entry point and an in-memory database
 * through SetMainFrm. On first binding, that call allocates the variable array, runs MyMDOInit,
 * and pushes the frame and database into every collection before delegating to the base class.
 * Metadata is one lazily built static object shared by all instances. CreateDTH either constructs
 * DTH directly or, after SetClassName, asks the application or a named component to build it. The
 * static helpers convert between dates, day counts, minutes, day-fraction floats and strings, and
 * they report exceptions to the frame's error object.
 */
package IxroTor;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class DTH extends IDDocument {

	// Holds a reference to the WebEntryPoint object (for UI)
	private MyWebEntryPoint MainFrm;
	// Holds a reference to the server side database (designated by DB)
	private IMDBObj IMDB;
	/**
	 * Class-factory name read by CreateDTH. When null, DTH is constructed directly. A dotted value
	 * is split into a component namespace and a document name. Being static, it affects every
	 * later CreateDTH call in the process.
	 */
	private static String ClassName = null;
	/**
	 * MAX_VARS plus BASE_VARS gives the length of the aVars array allocated on the first
	 * SetMainFrm.
	 */
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	/**
	 * Built once by GetDOMD_DTH and then shared by every instance, so changes made to it, such as
	 * by SetPropertyConcept, are seen by all documents.
	 */
	private static DOMDObj MDODTH;


	public static void ImdbInit(IMDBObj IMDB) {
	}


	public DTH(){

		super();
	}
	/**
	 * A null frame leaves the document unbound, and SetMainFrm is not called. The database
	 * argument is ignored in that case too.
	 */
	public DTH(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// A new database counts as a change only if it is non-null and either none is held yet or
		// it reports a larger DBSize. For example, an IMDB of size 10 replaces one of size 5, but
		// never the reverse.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// The frame is taken only on the first binding. A later call that passes a larger
			// database keeps the original frame and swaps only IMDB.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The variable array and MyMDOInit.Initialize run only once per instance, however many
			// times SetMainFrm is called.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			IDCollection c;
			// set MainFrm and IMDB for all collections
			for (int i = 1; i <= MD.GetNumColl(); i += 1) {
				c = GetCollByIndex(i);{
					c.set_MainFrm(MainFrm);
					c.set_imdb(imdb);
				}
			}
			// The base class is updated last, after the collections already point at the new frame
			// and database.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * Returns null while no frame is bound, so callers must handle a missing helper.
	 * GetModifiedList and GetSchemaCache follow the same rule.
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
	 * The method is synchronized, so concurrent first calls create a single metadata object. All
	 * property and collection counts are set to zero.
	 */
	public static synchronized DOMDObj GetDOMD_DTH() {
		if (MDODTH != null)
			return MDODTH;
		else {
			MDODTH = new DOMDObj();

			MDODTH.ObjTag = "DTH";
			MDODTH.ObjGUID = "54682C04-64E5-4593-B75C-5B890FCEFC77";
			MDODTH.UIName = "DTH";
			MDODTH.Services = 0;
			MDODTH.BaseProps = 0;
			MDODTH.BaseOtherProps = 0;
			MDODTH.BaseColls = 0;
			MDODTH.SetNumProp(0);
			MDODTH.SetNumOtherProp(0);
			MDODTH.SetNumColl(0);

		}
		return MDODTH;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_DTH();
		// Metadata is re-initialized against the current frame on every call, even though the
		// object itself is built only once.
		IOTConnector.InitMetadata(GetMainFrm(), md);

		return md;
	}

	/**
	 * Any exception is printed to standard error and turned into a null result instead of being
	 * thrown.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) {
			System.err.println("[DTH.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * The document factory is tried first, then the frame. If both give null, d.SetMainFrm throws,
	 * the exception is caught and printed, and null is returned. A document that is created is
	 * always bound to this document's frame and database.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e) {
			System.err.println("[DTH.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults() {
		super.InitDefaults();


	}
	/**
	 * Defaults are applied before MDOInit.Init, so the initialization logic sees the default
	 * values.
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

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		// All the parts of the query are attached together
		for (int i = 0; i < 6; i += 1) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				// when the where clause is reached, ask the dummy document
				// for an additional filter on the current query
				if (i == 2) {
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
						if (SqlText[i].length() == 0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError) {

		MDOInit.InternalValidate(this, Reason, bError);

	}
	public String GetDBExpr(int PropIdx) {
		return "";
	}


	/**
	 * With no class name set, this returns an unbound DTH. With a class name set, it returns null,
	 * because no frame is available to resolve the name.
	 */
	public static DTH CreateDTH() {

		return CreateDTH(null, null);
	}

	public static DTH CreateDTH(Object mainfrm, Object imdb) {

		return CreateDTH(mainfrm, imdb, null);
	}

	/**
	 * mainfrmCF is consulted only when a class name is set and mainfrm is null. Given a name such
	 * as A.B.Custom, the component for namespace A.B is asked to create Custom. If no component
	 * matches, a message and the class name are added to the application's DTT object, and null is
	 * returned.
	 */
	public static DTH CreateDTH(Object mainfrm, Object imdb, Object mainfrmCF) {
		DTH newobj = null;
		if (ClassName == null)
			newobj = new DTH((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (DTH)app.CreateDocument(ClassName);
				else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (DTH)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
						app.getDTTObj().AddMsg(1, "", 191, "CreateDTH", "Can't find component " + CompNameSpace + " while handling DTH class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * The lock guards the write only. CreateDTH reads the field without synchronizing.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName =  cn;
	}


	/**
	 * Writes the concept into the shared metadata, so the change applies to every DTH instance.
	 * Each property object is locked individually.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_DTH();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow receives the form name and may change it. An empty name after OnShow means no form is
	 * opened and null is returned.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs,this);
		else
			return null;
	}


	public static boolean IsMyInstance(Object obj){
		return (obj instanceof DTH);
	}


	/**
	 * When FullName is false and Glb.ClassWithPackage reports true, the package prefix and its dot
	 * are removed, so IxroTor.DTH becomes DTH. Otherwise the fully qualified name is returned.
	 */
	public static String GetClassName(boolean FullName){
		return FullName ? DTH.class.getName() : (Glb.ClassWithPackage(DTH.class)) ? DTH.class.getName().substring(DTH.class.getPackage().getName().length() + 1) : DTH.class.getName();

	}


  /**
   * Counts days so that 01/01/1900 gives 1, with a 29 February in every year divisible by four
   * (1900 included). For 15/03/2024: 124 full years give 124*365 = 45260, plus 31 leap days of
   * 1900-2020 and the one of 2024, plus 31+28 for January and February, plus 15, which is 45366.
   */
  public  static IDVariant daysFrom1900(final IDVariant date,MyWebEntryPoint MainFrm,IMDBObj IMDB) 
  {
    final StringBuffer callStack = new StringBuffer();
    int TransCount = 0 ;
    int ReturnStatus = 0;
    IDVariant daysFrom1900 = new IDVariant ();
    IDVariant v_DAY = new IDVariant ();
    IDVariant v_MONTH = new IDVariant ();
    IDVariant v_YEAR = new IDVariant ();
    IDArray v_DAYSINMONTH = new IDArray ();
    IDVariant v_FULLYEARS = new IDVariant ();
    IDVariant v_LEAPYEARCOUN = new IDVariant ();
    IDVariant v_DAYS = new IDVariant ();

    try
    {
    TransCount = 0;
    //
    // This method computes the number of days from 01/01/1900
    //
    // Compute the date parts
    //
    v_DAY = null;
    v_DAY= IDL.Day(date);
    v_MONTH = null;
    v_MONTH= IDL.Month(date);
    v_YEAR = null;
    v_YEAR= IDL.Year(date);
    //
    // Days in month array: February is equal to 28
    //
    v_DAYSINMONTH = null;
    v_DAYSINMONTH= new IDArray ();
    // Twelve month lengths in calendar order. The loop below reads them from index 0, and February
    // is kept at 28.
    v_DAYSINMONTH.add_Value(new IDVariant (31L));
    v_DAYSINMONTH.add_Value(new IDVariant (28L));
    v_DAYSINMONTH.add_Value(new IDVariant (31L));
    v_DAYSINMONTH.add_Value(new IDVariant (30L));
    v_DAYSINMONTH.add_Value(new IDVariant (31L));
    v_DAYSINMONTH.add_Value(new IDVariant (30L));
    v_DAYSINMONTH.add_Value(new IDVariant (31L));
    v_DAYSINMONTH.add_Value(new IDVariant (31L));
    v_DAYSINMONTH.add_Value(new IDVariant (30L));
    v_DAYSINMONTH.add_Value(new IDVariant (31L));
    v_DAYSINMONTH.add_Value(new IDVariant (30L));
    v_DAYSINMONTH.add_Value(new IDVariant (31L));
    // Compute fully years passed
    //
    v_FULLYEARS = null;
    v_FULLYEARS= IDL.Sub(v_YEAR,new IDVariant (1900L));
    v_LEAPYEARCOUN = null;
    // One leap day for each leap year among the full years, plus this year's once February is
    // past. February stays at 28 in the month table below, so all leap days come from this term.
    v_LEAPYEARCOUN= IDL.Floor(IDL.Div(IDL.Add(v_FULLYEARS,new IDVariant (3L)),new IDVariant (4L)));
    // Worked example for 01/03/1900: FULLYEARS is 0, so the floor term is floor(3/4) = 0. 0 mod 4
    // is 0 and month 3 is past February, which adds 1. The total is 0*365 + 1 + 31 + 28 + 1 = 61.
    if (IDL.Mod(v_FULLYEARS,new IDVariant (4L)).equals(new IDVariant (0L),true) && v_MONTH.compareTo(new IDVariant (2L),true) > 0)
    {
      v_LEAPYEARCOUN= IDL.Add(v_LEAPYEARCOUN,new IDVariant (1L));
    }
    // Compute days:
    v_DAYS = null;
    v_DAYS= IDL.Mul(v_FULLYEARS,new IDVariant (365L));
    v_DAYS= IDL.Add(v_DAYS,v_LEAPYEARCOUN);
    // add the days of the months already passed in the current year
    for (IDVariant I=new IDVariant (0,1);I.compareTo(IDL.Sub(v_MONTH,new IDVariant (1L)),true)<0;I=IDL.Add(I,new IDVariant (1L)))
    {
      v_DAYS= IDL.Add(v_DAYS,v_DAYSINMONTH.get_Value(I));
    }
    v_DAYS= IDL.Add(v_DAYS,v_DAY);
    daysFrom1900 = v_DAYS;
    // Return days passed
    return daysFrom1900;
    }
    catch(Exception _e)
    {
      // Any failure, such as a date IDL cannot split into parts, is reported through the frame's
      // error object, and an empty IDVariant is returned.
      MainFrm.ErrObj.ProcError("DTH","daysFrom1900",_e);
      
      return new IDVariant ();
    }
    
  }

  public  static IDVariant minutesToHhNnString(final IDVariant totalMinutes,MyWebEntryPoint MainFrm,IMDBObj IMDB) 
  {
    final StringBuffer callStack = new StringBuffer();
    int TransCount = 0 ;
    int ReturnStatus = 0;
    IDVariant minutesToHhNnString = new IDVariant ();
    IDVariant v_HOURS = new IDVariant ();
    IDVariant v_MINUTES = new IDVariant ();
    IDVariant v_HH = new IDVariant ();
    IDVariant v_NN = new IDVariant ();
    IDVariant v_FORMATOUTPUT = new IDVariant ();

    try
    {
    TransCount = 0;
    v_HOURS = null;
    // Floor of the division gives whole hours, and the modulo gives the rest. For 135 minutes that
    // is 2 hours and 15 minutes, shown as 02h 15'. Hours of 100 or more print with all their
    // digits.
    v_HOURS= IDL.Floor(IDL.Div(totalMinutes,new IDVariant (60L)));
    v_MINUTES = null;
    v_MINUTES= IDL.Mod(totalMinutes,new IDVariant (60L));
    v_HH = null;
    // Only values below 10 get a leading zero, so both parts have at least two characters.
    v_HH= (v_HOURS.compareTo(new IDVariant (10L),true)<0)?IDL.Add(new IDVariant ("0"),IDL.ToString(v_HOURS)):IDL.ToString(v_HOURS);
    v_NN = null;
    v_NN= (v_MINUTES.compareTo(new IDVariant (10L),true)<0)?IDL.Add(new IDVariant ("0"),IDL.ToString(v_MINUTES)):IDL.ToString(v_MINUTES);
    v_FORMATOUTPUT = null;
    v_FORMATOUTPUT= IDL.FormatMessage(new IDVariant ("|1h |2'"),v_HH,v_NN);
    minutesToHhNnString = v_FORMATOUTPUT;
    return minutesToHhNnString;
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("DTH","minutesToHhNnString",_e);
      
      return new IDVariant ();
    }
    
  }

  public  static boolean dateOverflowOccurs(final IDVariant startTime,final IDVariant Minutes,MyWebEntryPoint MainFrm,IMDBObj IMDB) 
  {
    final StringBuffer callStack = new StringBuffer();
    int TransCount = 0 ;
    int ReturnStatus = 0;
    boolean dateOverflowOccurs = false;
    IDVariant v_COMPSTARTIME = new IDVariant ();
    IDVariant v_COMPUENDTIME = new IDVariant ();
    IDVariant v_OVERFLOW = new IDVariant ();

    try
    {
    TransCount = 0;
    v_COMPSTARTIME = startTime;
    v_COMPUENDTIME = null;
    // Uses the "n" date part to add Minutes to the start time. The result is compared below by
    // day-of-month number only.
    v_COMPUENDTIME= IDL.DateAdd(new IDVariant ("n"),Minutes,v_COMPSTARTIME);
    v_OVERFLOW = null;
    // For example, 23:30 plus 45 minutes gives 00:15 on the next day. The day numbers differ, so
    // the result is true. The same start plus 20 minutes stays on the same day and gives false.
    v_OVERFLOW= new IDVariant (IDL.Day(v_COMPSTARTIME).compareTo(IDL.Day(v_COMPUENDTIME),true)!=0);
    dateOverflowOccurs = v_OVERFLOW.booleanValue();
    return dateOverflowOccurs;
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("DTH","dateOverflowOccurs",_e);
      
      return false;
    }
    
  }

  public  static IDVariant FloatTimeToMinutes(final IDVariant floatValue,MyWebEntryPoint MainFrm,IMDBObj IMDB) 
  {
    final StringBuffer callStack = new StringBuffer();
    int TransCount = 0 ;
    int ReturnStatus = 0;
    IDVariant FloatTimeToMinutes = new IDVariant ();
    IDVariant v_MINUTES = new IDVariant ();

    try
    {
    TransCount = 0;
    v_MINUTES = new IDVariant (0,1);
    // The input is read as a fraction of a day: multiplying by 60 and 24 gives minutes, rounded to
    // 0 decimals. For example, 0.5 gives 720 and 0.25 gives 360.
    v_MINUTES = new IDVariant (IDL.Round(IDL.Mul(IDL.Mul(floatValue,new IDVariant (60L)),new IDVariant (24L)),new IDVariant (0L)),1);
    FloatTimeToMinutes = v_MINUTES;
    return FloatTimeToMinutes;
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("DTH","FloatTimeToMinutes",_e);
      
      return new IDVariant ();
    }
    
  }

  public  static IDVariant TimeToMinutes(final IDVariant TimeValue,MyWebEntryPoint MainFrm,IMDBObj IMDB) 
  {
    final StringBuffer callStack = new StringBuffer();
    int TransCount = 0 ;
    int ReturnStatus = 0;
    IDVariant TimeToMinutes = new IDVariant ();
    IDVariant v_HOURS = new IDVariant ();
    IDVariant v_MINUTES = new IDVariant ();
    IDVariant v_RESULT = new IDVariant ();

    try
    {
    TransCount = 0;
    v_HOURS = new IDVariant (0,1);
    v_MINUTES = new IDVariant (0,1);
    v_RESULT = new IDVariant (0,1);
    v_HOURS = IDL.Hour(TimeValue);
    v_MINUTES = IDL.Minute(TimeValue);
    // Seconds are dropped. For example, 14:35:50 gives 14*60 + 35 = 875.
    v_RESULT = IDL.Add(IDL.Mul(v_HOURS,new IDVariant (60L)),v_MINUTES);
    TimeToMinutes = v_RESULT;
    return TimeToMinutes;
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("DTH","TimeToMinutes",_e);
      
      return new IDVariant ();
    }
    
  }

  public  static IDVariant TimeToFloat(final IDVariant Time,MyWebEntryPoint MainFrm,IMDBObj IMDB) 
  {
    final StringBuffer callStack = new StringBuffer();
    int TransCount = 0 ;
    int ReturnStatus = 0;
    IDVariant TimeToFloat = new IDVariant ();
    IDVariant v_RESULT = new IDVariant ();

    try
    {
    TransCount = 0;
    v_RESULT = null;
    // Gives the time as a fraction of a day. For example, 18:00 gives (18 + 0/60)/24 = 0.75, which
    // FloatTimeToMinutes turns back into 1080. Seconds are ignored here as well.
    v_RESULT= IDL.Div(IDL.Add(IDL.Hour(Time),IDL.Div(IDL.Minute(Time),new IDVariant (60.0))),new IDVariant (24.0));
    TimeToFloat = v_RESULT;
    return TimeToFloat;
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("DTH","TimeToFloat",_e);
      
      return new IDVariant ();
    }
    
  }

  public  static IDVariant stringToDateTime(final IDVariant stringToBeConverted,final IDVariant format,MyWebEntryPoint MainFrm,IMDBObj IMDB) 
  {
    final StringBuffer callStack = new StringBuffer();
    int TransCount = 0 ;
    int ReturnStatus = 0;
    IDVariant stringToDateTime = new IDVariant ();
    IDVariant v_CONVDATETIME = new IDVariant ();
    IDVariant v_DAYPOSITION = new IDVariant ();
    IDVariant v_MONTHPOSITIO = new IDVariant ();
    IDVariant v_YEARPOSITION = new IDVariant ();
    IDVariant v_HOURPOSITION = new IDVariant ();
    IDVariant v_MINUTEPOSITI = new IDVariant ();
    IDVariant v_SECONDPOSITI = new IDVariant ();
    IDVariant v_DAY = new IDVariant ();
    IDVariant v_MONTH = new IDVariant ();
    IDVariant v_YEAR = new IDVariant ();
    IDVariant v_HOUR = new IDVariant ();
    IDVariant v_MINUTE = new IDVariant ();
    IDVariant v_SECOND = new IDVariant ();

    try
    {
    TransCount = 0;
    // check on input parameters
    if (IDL.Length(stringToBeConverted).compareTo(IDL.Length(format),true)<0)
    {
      MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant ("Impossible to convert to datetime the string '|1' with format '|2'"),stringToBeConverted,format).stringValue(), new IDVariant (999L).intValue(), new IDVariant (2L).intValue());
      return new IDVariant ();
    }
    v_CONVDATETIME = new IDVariant (0,3);
    v_DAYPOSITION = null;
    // Each field is located by the position of its token in the format and then read from the same
    // position in the string: two characters for dd, mm, hh, nn and ss, and four for yyyy. With
    // format dd/mm/yyyy hh:nn:ss, the string 15/03/2024 08:30:00 yields 2024, 3, 15, 8, 30 and 0.
    v_DAYPOSITION= IDL.Find(format,new IDVariant ("dd"));
    v_MONTHPOSITIO = null;
    v_MONTHPOSITIO= IDL.Find(format,new IDVariant ("mm"));
    v_YEARPOSITION = null;
    v_YEARPOSITION= IDL.Find(format,new IDVariant ("yyyy"));
    v_HOURPOSITION = null;
    v_HOURPOSITION= IDL.Find(format,new IDVariant ("hh"));
    v_MINUTEPOSITI = null;
    v_MINUTEPOSITI= IDL.Find(format,new IDVariant ("nn"));
    v_SECONDPOSITI = null;
    v_SECONDPOSITI= IDL.Find(format,new IDVariant ("ss"));
    v_DAY = null;
    v_DAY= IDL.ToInteger(IDL.SubStr(stringToBeConverted,v_DAYPOSITION,new IDVariant (2L)));
    v_MONTH = null;
    v_MONTH= IDL.ToInteger(IDL.SubStr(stringToBeConverted,v_MONTHPOSITIO,new IDVariant (2L)));
    v_YEAR = null;
    v_YEAR= IDL.ToInteger(IDL.SubStr(stringToBeConverted,v_YEARPOSITION,new IDVariant (4L)));
    v_HOUR = null;
    v_HOUR= IDL.ToInteger(IDL.SubStr(stringToBeConverted,v_HOURPOSITION,new IDVariant (2L)));
    v_MINUTE = null;
    v_MINUTE= IDL.ToInteger(IDL.SubStr(stringToBeConverted,v_MINUTEPOSITI,new IDVariant (2L)));
    v_SECOND = null;
    v_SECOND= IDL.ToInteger(IDL.SubStr(stringToBeConverted,v_SECONDPOSITI,new IDVariant (2L)));
    // The inner try catches only values DateTimeEx rejects, such as month 13. These are logged to
    // DTTObj with level 1, while all other failures go to ErrObj.
    try
    {
      v_CONVDATETIME= IDL.DateTimeEx(v_YEAR,v_MONTH,v_DAY,v_HOUR,v_MINUTE,v_SECOND);
      stringToDateTime = v_CONVDATETIME;
      return stringToDateTime;
    }
    catch(Exception e)
    {
      MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant ("Impossible to convert to datetime the string '|1' with format '|2'"),stringToBeConverted,format).stringValue(), new IDVariant (999L).intValue(), new IDVariant (1L).intValue());
      return new IDVariant ();
    }
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("DTH","stringToDateTime",_e);
      
      return new IDVariant ();
    }
    
  }

  /**
   * Returns true once Now is later than referenceDateTime shifted by value units of datePart, that
   * is when the reference is older than that amount. Up to the boundary it returns false.
   */
  public  static boolean isOlderBy(final IDVariant referenceDateTime,final IDVariant datePart,final IDVariant value,MyWebEntryPoint MainFrm,IMDBObj IMDB) 
  {
    final StringBuffer callStack = new StringBuffer();
    int TransCount = 0 ;
    int ReturnStatus = 0;
    boolean isOlderBy = false;
    IDVariant v_THREDATETIME = new IDVariant ();
    IDVariant v_RESULT = new IDVariant ();

    try
    {
    TransCount = 0;
    v_THREDATETIME = null;
    // Worked example: a reference of 10:00 with date part h and value 2 gives a threshold of
    // 12:00. At exactly 12:00 the comparison is not greater, so the result is false.
    v_THREDATETIME= IDL.DateAdd(datePart,value,referenceDateTime);
    v_RESULT = new IDVariant (0,1);
    if(IDL.Now().compareTo(v_THREDATETIME,true)>0)
    {
      // The -1 value is what booleanValue turns into the true result. The value-0 default set just
      // above gives false.
      v_RESULT = new IDVariant (-1L);
    }
    isOlderBy = v_RESULT.booleanValue();
    return isOlderBy;
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("DTH","isOlderBy",_e);
      
      return false;
    }
    
  }

}
