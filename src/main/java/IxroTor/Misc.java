/*
 * Implements a document class with no properties and no collections of its own, plus static
 * helpers for colour values, address text, file-path-to-URL mapping and IP-host detection. An
 * instance is bound to a web entry point and an in-memory database through SetMainFrm. Later calls
 * reach the entry point's helpers, modified list and schema cache through that binding. Metadata
 * is a single lazily built DOMDObj shared by every instance. CreateMisc builds a plain Misc unless
 * SetClassName has registered a replacement class. In that case it delegates to the application or
 * to a component's document factory.
 */
package IxroTor;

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

import java.util.LinkedList;

public class Misc extends IDDocument
{

   /**
    * Assigned only on the first SetMainFrm call that takes effect; later calls keep the first
    * frame even when they pass a different one.
    */
   private MyWebEntryPoint  MainFrm;
   /**
    * Replaced whenever SetMainFrm receives a database whose DBSize exceeds the one held, so it
    * tracks the largest database seen.
    */
   private IMDBObj IMDB;
   /**
    * Static and shared by all instances: null makes CreateMisc build a plain Misc, otherwise it
    * names the class the factory creates instead.
    */
   private static String ClassName = null;




   public static void ImdbInit(IMDBObj imdb)
   {

   }

   public Misc()
   {
      super();
   }

   public Misc(MyWebEntryPoint w, IMDBObj imdb)
   {
      if (w != null)
         SetMainFrm(w, imdb);
   }

   /**
    * Acts only on the first call or when a larger database arrives; otherwise it returns without
    * touching the collections or the base class.
    */
   public void SetMainFrm(Object mainfrm, Object imdb)
   {
      // For example, holding a database of size 10 and receiving one of size 12 counts as a
      // change, while size 10 or 8, or a null database, does not.
      boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));

      if ((MainFrm == null) || (IMDBChanged))
      {
         if (MainFrm == null)
            MainFrm = (MyWebEntryPoint)mainfrm;
         IMDB = (IMDBObj)imdb;
         // The variable array and MyMDOInit.Initialize run once per instance, on the first
         // effective call, because aVars is never reset here.
         if (aVars == null)
         {
            aVars = new IDVariant[MAX_VARS + BASE_VARS];
            MyMDOInit.Initialize(this);
         }
         DOMDObj MD = GetMD();
         // Collections are indexed from 1 to GetNumColl inclusive, and each receives the frame
         // held in MainFrm and the database as passed in.
         for (int i = 1; i <= MD.GetNumColl(); i++)
         {
            IDCollection c = GetCollByIndex(i);
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
         }
         // The base class is told last, after the local fields and the collections already point
         // at the new frame and database.
         super.SetMainFrm(mainfrm, imdb);
      }
   }

   public Object GetMainFrm()
   {
      return MainFrm;
   }

   /**
    * This getter, GetModifiedList and GetSchemaCache all read from the bound frame and return null
    * until SetMainFrm has set one.
    */
   public IDDocHelper GetDocHelper()
   {
      if (MainFrm != null)
      {
         return MainFrm.DocHelper;
      }
      else
         return null;
   }

   public Object GetIMDB()
   {
      return IMDB;
   }

   public void RefreshUI()
   {
      if (MainFrm != null)
         MainFrm.set_RefreshUI(true);
   }

   public java.util.LinkedList GetModifiedList()
   {
      if (MainFrm != null)
         return MainFrm.DOModifiedList;
      else
         return null;
   }

   public java.util.HashMap GetSchemaCache()
   {
      if (MainFrm != null)
         return MainFrm.SchemaCache;
      else
         return null;
   }

   public IDConnection GetDBObj(boolean Open)
   {
      return super.GetDBObj(Open);
   }

   public static int MAX_VARS = 0;
   public static int BASE_VARS = 0;
   public static int BASE_COLLS = 0;

   private static DOMDObj MDOMisc = null;
   /**
    * Synchronized lazy initialisation: the first caller builds the metadata, declaring zero
    * properties, other properties and collections, and every later caller receives that same
    * object.
    */
   public static synchronized DOMDObj GetDOMD_Misc()
   {
      if (MDOMisc != null)
         return MDOMisc;
      else
      {
         MDOMisc = new DOMDObj();

         MDOMisc.ObjTag = "Misc";
         MDOMisc.ObjGUID = "B0D139DF-37F5-42A6-B196-F75479EC9196";
         MDOMisc.UIName = "Misc";
         MDOMisc.Services = 0;
         MDOMisc.BaseProps = 0;
         MDOMisc.BaseOtherProps = 0;
         MDOMisc.BaseColls = 0;
         MDOMisc.SetNumProp(0);
         MDOMisc.SetNumOtherProp(0);
         MDOMisc.SetNumColl(0);
         return MDOMisc;
      }
   }
   /**
    * Returns the shared metadata after IOTConnector.InitMetadata runs on it with the current
    * frame, which happens on every call.
    */
   public DOMDObj GetMD()
   {
      DOMDObj md = GetDOMD_Misc();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }
   /**
    * Looks metadata up by class name through MyMDOInit; any exception is printed to standard error
    * and turns into a null result.
    */
   public DOMDObj GetMD(String ClassName)
   {
      try
      {
         return MyMDOInit.GetMetaData(ClassName);
      }
      catch (Exception e)
      {
         System.err.println("[Misc.GetMD] Exception while computing MetaData: "+ e);

         return null;
      }
   }
   /**
    * Tries MyMDOInit's factory first and falls back to the frame's factory only when that yields
    * null and a frame is bound. The result is then bound to this instance's frame and database.
    * Any exception is logged and null is returned.
    */
   public IDDocument CreateDocument(String ClassName)
   {
      try
      {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if ((d == null) && (MainFrm != null))
            d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      }
      catch(Exception e)
      {
         System.err.println("[Misc.CreateDocument] Exception while creating document: "+ e);
         return null;
      }
   }

   public void InitDefaults()
   {
      super.InitDefaults();
   }
   /**
    * Defaults are set before MDOInit.Init runs, so initialisation code sees default values.
    */
   public void Init()throws Exception
   {
      InitDefaults();
      MDOInit.Init(this);
   }
   public void SetPropByIndex(int Idx, IDVariant NewValue)
   {
      super.SetPropByIndex(Idx, NewValue);
   }
   public Object GetOtherPropByIndex(int Idx)
   {
      return super.GetOtherPropByIndex(Idx);
   }
   public void SetOtherPropByIndex(int Idx, Object NewValue)
   {
      super.SetOtherPropByIndex(Idx, NewValue);
   }
   public IDCollection GetCollByIndex(int Idx)
   {
      return super.GetCollByIndex(Idx);
   }
   public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
   {
   }
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
   {
      String[] SqlText = new String[6];
      if (SqlText[0] == null)
         //no overriden SQL, just call super
         super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      else
      {
         StringBuffer SQL = new StringBuffer();
         for (int i=0; i< SqlText.length; i++)
         {
            if (SqlText[i] != null)
            {
               SQL.append(SqlText[i]);
               if (i==2)
               {   //Check the additional where condition
                  IDVariant AddWC = new IDVariant();
                  DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2l), AddWC);
                  if (AddWC.stringValue().length() > 0)
                  {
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
   }
   public void InternalValidate(int Reason, IDVariant bError)
   {
      MDOInit.InternalValidate(this, Reason, bError);
   }
	
   public String GetDBExpr(int PropIdx)
   {
     return  "";   
   }
	

   public static Misc CreateMisc()
   {
      return CreateMisc(null, null);
   }

   public static Misc CreateMisc(Object mainfrm, Object imdb)
   {
      return CreateMisc(mainfrm, imdb, null);
   }

   /**
    * Without a registered class name it builds a plain Misc; otherwise it needs an entry point,
    * from mainfrm or else mainfrmCF, and returns null when both are null. The result is cast to
    * Misc, so the registered class must extend it.
    */
   public static Misc CreateMisc(Object mainfrm, Object imdb, Object mainfrmCF)
   {
      Misc newobj = null;
      if (ClassName == null)
         newobj = new Misc((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
      else
      {
         if (mainfrm == null)
            mainfrm = mainfrmCF;
         if (mainfrm != null)
         {
            IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
            // A name without a dot is created by the application's own document factory.
            if (ClassName.lastIndexOf('.') == -1)
            {
               //In application
               newobj = (Misc) app.CreateDocument(ClassName);
            }
            else
            {
               // For example, "Comp.Sub.MyMisc" splits at the last dot into namespace "Comp.Sub"
               // and document name "MyMisc".
               String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
               WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
               if (cmp != null)
                  newobj = (Misc) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
               else
               {
                  // When the component namespace is not found, a message naming it and the class
                  // is recorded, and null is returned.
                  app.getDTTObj().AddMsg(1, "", 191, "CreateMisc", "Can't find component "+ CompNameSpace
                        +" while handling Misc class factory");
                  app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
               }
            }
         }
      }
      return newobj;
   }

   /**
    * Synchronized so that concurrent registrations are serialised; the value applies to every
    * later CreateMisc call in the process.
    */
   public static synchronized void SetClassName(String cn)
   {
      ClassName = cn;
   }

   /**
    * Writes into the shared metadata, so the new concept is seen by every Misc instance. PropIdx
    * is used directly as the property index.
    */
   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
   {
      DOMDObj MD = GetDOMD_Misc();
      DOMDProp MPR = MD.GetProp(PropIdx.intValue());
      // Locks the single property object so that concurrent setters do not interleave on it.
      synchronized(MPR)
      {
         MPR.Concept = Concept.stringValue();
      }
   }

    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow receives the form name as a mutable variant and may change or clear it; an empty
        // name after that makes Show return null.
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else
            return null;
    }
    static public boolean IsMyInstance(Object obj)
    {
        return obj instanceof Misc;
    }
    static public String GetClassName(boolean FullName)
    {
        // With FullName true the result is "IxroTor.Misc". Otherwise the package prefix and its
        // dot are removed when Glb.ClassWithPackage says the class has a package, giving "Misc".
        return (FullName)?Misc.class.getName():(Glb.ClassWithPackage(Misc.class)?Misc.class.getName().substring(Misc.class.getPackage().getName().length()+1):Misc.class.getName());
    }
		
		 static public IDVariant dxColorToInde(final IDVariant DXColor, MyWebEntryPoint MainFrm, IMDBObj IMDB)
    {
        StringBuffer _oStackTraceBuffer = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
        TransCount = 0;
        IDVariant v_INDEWHITE = null;
        // 16777215 plus 256 cubed (16777216) gives 33554431, the result used for inputs that are
        // not below 16777215.
        v_INDEWHITE = IDL.Add(new IDVariant(16777215l), IDL.Mul(IDL.Mul(new IDVariant(256l), new IDVariant(256l)), new IDVariant(256l)));
        IDVariant v_INDECOLOR = new IDVariant(0, 1);
        // Inputs below 16777215 are offset by 16777216, so 255 becomes 16777471. An input of
        // exactly 16777215 or more yields 33554431.
        if (DXColor.compareTo(new IDVariant(16777215l), true) < 0)
        {
            v_INDECOLOR = IDL.Add(DXColor, IDL.Mul(IDL.Mul(new IDVariant(256l), new IDVariant(256l)), new IDVariant(256l)));
        }
        else
        {
            v_INDECOLOR = new IDVariant(v_INDEWHITE);
        }
        return v_INDECOLOR;
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("Misc", "dxColorToInde", _e);
            return new IDVariant();
        }

    }
		
		 static public IDVariant addressPartsToString(final IDVariant streetAddress, final IDVariant zip, final IDVariant city, final IDVariant provinceCode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
    {
        StringBuffer _oStackTraceBuffer = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
        TransCount = 0;
        IDVariant v_ADDRETOSTRIN = new IDVariant(0, 5);
        IDVariant v_ADDRESS = null;
        v_ADDRESS = new IDVariant(streetAddress);
        IDVariant v_CAP = null;
        v_CAP = new IDVariant(zip);
        IDVariant v_COMUNE = null;
        v_COMUNE = new IDVariant(city);
        IDVariant v_PROVCODE = null;
        v_PROVCODE = new IDVariant(provinceCode);
        IDVariant v_ADDRESSMASK = null;
        v_ADDRESSMASK = new IDVariant("");
        // Builds a mask whose placeholders |1 to |4 stand for the address, zip, city and province
        // code, passed in that order to FormatMessage. Each placeholder appears only when its part
        // is non-empty.
        if (v_ADDRESS.compareTo(new IDVariant(""), true) != 0)
        {
            //Street address placeholder
            v_ADDRESSMASK = new IDVariant("|1");
        }
        // The " - " separator is added only when there is a street address and at least one of zip
        // or city follows it.
        if (v_ADDRESS.compareTo(new IDVariant(""), true) != 0 && (v_CAP.compareTo(new IDVariant(""), true) != 0 || v_COMUNE.compareTo(new IDVariant(""), true) != 0))
        {
            v_ADDRESSMASK = IDL.Add(v_ADDRESSMASK, new IDVariant(" - "));
        }
        if (v_CAP.compareTo(new IDVariant(""), true) != 0)
        {
            v_ADDRESSMASK = IDL.Add(v_ADDRESSMASK, new IDVariant("|2"));
        }
        if (v_COMUNE.compareTo(new IDVariant(""), true) != 0)
        {
            if (v_CAP.compareTo(new IDVariant(""), true) != 0)
            {
                v_ADDRESSMASK = IDL.Add(v_ADDRESSMASK, new IDVariant(" "));
            }
            v_ADDRESSMASK = IDL.Add(v_ADDRESSMASK, new IDVariant("|3"));
        }
        // With all four parts present the mask becomes "|1 - |2 |3 (|4)"; with only zip and
        // province it becomes "|2 (|4)".
        if (v_PROVCODE.compareTo(new IDVariant(""), true) != 0)
        {
            if (v_CAP.compareTo(new IDVariant(""), true) != 0 || city.compareTo(new IDVariant(""), true) != 0)
            {
                v_ADDRESSMASK = IDL.Add(v_ADDRESSMASK, new IDVariant(" "));
            }
            v_ADDRESSMASK = IDL.Add(v_ADDRESSMASK, new IDVariant("(|4)"));
        }
        v_ADDRETOSTRIN = IDL.FormatMessage(v_ADDRESSMASK, v_ADDRESS, v_CAP, v_COMUNE, v_PROVCODE);
        return v_ADDRETOSTRIN;
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("Misc", "addressPartsToString", _e);
            return new IDVariant();
        }

    }
		
		 /**
		  * For example, with RealPath "C:\app" on a non-Linux system, "C:\app\files\a.png" has its
		  * "C:\app\" prefix replaced by the application URL. Its backslashes then become slashes,
		  * ending in "files/a.png".
		  */
		 static public IDVariant pathToUrl(final IDVariant localPath, MyWebEntryPoint MainFrm, IMDBObj IMDB)
    {
        StringBuffer _oStackTraceBuffer = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
        TransCount = 0;
        IDVariant v_URL = new IDVariant(0, 5);
        IDVariant S = null;
        //Let's understand if we're on Linux
        S = OSHandler.getOS(MainFrm, IMDB);
        IDVariant v_SEPARATOR = null;
        // Only an exact "linux" result selects the forward slash; any other OS name selects a
        // backslash.
        v_SEPARATOR = (S.equals(new IDVariant("linux"), true) ? new IDVariant("/") : new IDVariant("\\"));
        //Replace the application folder with the application URL
        v_URL = IDL.Replace(localPath, IDL.Add(new IDVariant(MainFrm.RealPath), v_SEPARATOR), X.GetApplicationUrl(new IDVariant(0l), new IDVariant(0l), new IDVariant(""), MainFrm, IMDB));
        //URLs use forward slashes
        v_URL = IDL.Replace(v_URL, new IDVariant("\\"), new IDVariant("/"));
        return v_URL;
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("Misc", "pathToUrl", _e);
            return new IDVariant();
        }

    }
		
		/**
        * Says if URL contains an ip
        * Returns false if not an IP address
        * SUPPOSES that url starts with 'http' or 'https'
        */
       static public boolean containsAnIp(final IDVariant url, MyWebEntryPoint MainFrm, IMDBObj IMDB)
       {
           // Returns false on any exception after ProcError has handled it.
           StringBuffer _oStackTraceBuffer = new StringBuffer();
           int TransCount = 0;
           int ReturnStatus = 0;
           try
           {
           TransCount = 0;
           IDVariant v_URLSTARTCORR = null;
           // Only the first four characters are tested, so any URL beginning with "http",
           // including "https", passes this check.
           v_URLSTARTCORR = new IDVariant(IDL.Left(url, new IDVariant(4l)).equals(new IDVariant("http"), true));
           if (v_URLSTARTCORR.booleanValue() == false)
           {
               MainFrm.DTTObj.Add(new IDVariant("Misc.containsAnIp: url must start with 'http'").stringValue(), new IDVariant(999l).intValue(), new IDVariant(3l).intValue());
               return new IDVariant().booleanValue();
           }
           IDVariant v_HTTPLESSURL = null;
           // Both scheme prefixes are removed through replacement, so a second occurrence later in
           // the URL is removed as well.
           v_HTTPLESSURL = IDL.Replace(url, new IDVariant("http://"), new IDVariant(""));
           v_HTTPLESSURL = IDL.Replace(v_HTTPLESSURL, new IDVariant("https://"), new IDVariant(""));
           IDVariant v_INITIALPART = null;
           // The host part is the text up to the first slash after the scheme is removed, without
           // its port.
           v_INITIALPART = SH.LeftUpToDelimiter(v_HTTPLESSURL, new IDVariant("/"), new IDVariant(1l), MainFrm, IMDB);
           v_INITIALPART = SH.LeftUpToDelimiter(v_INITIALPART, new IDVariant(":"), new IDVariant(1l), MainFrm, IMDB);
           IDVariant v_REGEXOFIPADD = null;
           v_REGEXOFIPADD = new IDVariant("^((25[0-5]|(2[0-4]|1\\d|[1-9]|)\\d)(\\.(?!$)|$)){4}$");
           IDVariant v_ISINIPARANIP = null;
           v_ISINIPARANIP = new IDVariant(SH.RegExMatches(v_INITIALPART, v_REGEXOFIPADD, MainFrm, IMDB));
           return v_ISINIPARANIP.booleanValue();
           }
           catch (Exception _e)
           {
               MainFrm.ErrObj.ProcError("Misc", "containsAnIp", _e);
               return false;
           }

       }
		
		
		
		
}
