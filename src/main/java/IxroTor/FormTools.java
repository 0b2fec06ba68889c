package IxroTor;

import com.progamma.IDArray;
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
import com.progamma.is.ACommand;
import com.progamma.is.Glb;
import com.progamma.is.IDPanel;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Statics are shared by all instances: the lazily built metadata object and the factory class name
 * that CreateFormTools consults.
 */
public class FormTools extends IDDocument
{
  /**
   * Set only by the first SetMainFrm call that finds it unset; later calls keep it even when they
   * rebind the database.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * Replaced whenever SetMainFrm receives a larger database, measured by DBSize, and passed on to
   * every document made by CreateDocument.
   */
  private IMDBObj IMDB;
  /**
   * When null, CreateFormTools constructs this class directly; once SetClassName stores a name,
   * the factory asks the application or a component to create a document of that name instead.
   */
  private static String ClassName = null;
  
  /**
   * Together with BASE_VARS this sizes the variable array allocated in SetMainFrm; with both at
   * zero the array is empty.
   */
  public static int MAX_VARS=0;
  public static int BASE_VARS=0;
  public static int BASE_COLLS=0;
  /**
   * Built once by GetDOMD_FormTools and returned to every caller after that.
   */
  private static DOMDObj MDOFormTools;

  /**
   * Has an empty body, so calling it leaves the passed database untouched.
   */
  public static void ImdbInit(IMDBObj IMDB)
  {
    
  }
  
  public FormTools()
  {
  }
  
  /**
   * Binds the frame and database at once only when a frame is given; with a null frame the object
   * stays unbound until SetMainFrm is called.
   */
  public FormTools(MyWebEntryPoint w, IMDBObj imdb)
  {
    if(w != null)
      SetMainFrm(w, imdb);
  }

  /**
   * Rebinds only when no frame is bound yet or a larger database arrives, so repeated calls with
   * the same objects do no work.
   */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // A database counts as changed only when one is passed and either none is held yet or the new
    // one reports a larger DBSize; for example, a held size of 10 and a new size of 12 rebinds,
    // while 12 followed by 10 does not.
    boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
    if(MainFrm == null || IMDBChanged)
    {
      // The frame is taken only the first time; a later call that brings a larger database rebinds
      // the database but keeps the existing frame.
      if(MainFrm == null) MainFrm=(MyWebEntryPoint)mainfrm;
      IMDB=(IMDBObj)imdb;
      // Allocation and MyMDOInit.Initialize are guarded by aVars still being null, so they run
      // once and a rebind does not reset document state.
      if(aVars == null)
      {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }

      DOMDObj MD = this.GetMD();
      // Collection indexes run from 1 to GetNumColl inclusive; the metadata built here declares
      // zero collections, so with it the loop body does not run.
      for(int i=1; i<=MD.GetNumColl(); i++)
      {
        IDCollection c = this.GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }

      // The base class is told last, after the collections already point at the new frame and
      // database.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm()
  {
    return(MainFrm);
  }

  /**
   * Returns null until a frame is bound; GetModifiedList and GetSchemaCache follow the same rule.
   */
  public IDDocHelper GetDocHelper()
  {
    if(MainFrm != null)
      return(MainFrm.DocHelper);
    else
      return(null);
  }

  public Object GetIMDB()
  {
    return(IMDB);
  }

  /**
   * Only raises a flag on the frame; with no frame bound the request is dropped.
   */
  public void RefreshUI()
  {
    if(MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }
  
  public LinkedList GetModifiedList()
  {
    if(MainFrm != null)
      return(MainFrm.DOModifiedList);
    else
      return(null);
  }

  public HashMap GetSchemaCache()
  {
    if(this.MainFrm != null)
      return(this.MainFrm.SchemaCache);
    else
      return(null);
  }
 
  public IDConnection GetDBObj(boolean Open)
  {
    return(super.GetDBObj(Open));
  }
  
  /**
   * Synchronized so that concurrent first callers all receive one shared metadata object; later
   * calls return it without rebuilding.
   */
  public static synchronized DOMDObj GetDOMD_FormTools()
  {
      if(MDOFormTools != null)
          return(MDOFormTools);
      
      MDOFormTools = new DOMDObj();
      MDOFormTools.ObjTag = "FormTools";
      MDOFormTools.ObjGUID = "B5F6CDA8-7623-47AD-A3FF-F83D107A7F25";
      MDOFormTools.UIName = "Form Tools";
      MDOFormTools.Services = 0;
      MDOFormTools.BaseProps = 0;
      MDOFormTools.BaseOtherProps = 0;
      MDOFormTools.BaseColls = 0;
      // The metadata declares zero properties, zero other properties and zero collections.
      MDOFormTools.SetNumProp(0);
      MDOFormTools.SetNumOtherProp(0);
      MDOFormTools.SetNumColl(0);
      return(MDOFormTools);
  }
  
  /**
   * InitMetadata runs on every call against the current frame, even though the metadata object
   * itself is shared.
   */
  public DOMDObj GetMD()
  {
      DOMDObj md = FormTools.GetDOMD_FormTools();
      IOTConnector.InitMetadata(this.GetMainFrm(), md);
      return(md);
  }
  
  /**
   * Looks the metadata up by class name; any exception is printed to standard error and turned
   * into a null result.
   */
  public DOMDObj GetMD(String ClassName)
  {
      try
      {
          return(MyMDOInit.GetMetaData(ClassName));
      }
      catch(Exception e)
      {
          System.err.println("[FormTools.GetMD] Exception while computing MetaData: "+e);
          return(null);
      }
  }
  
  /**
   * MyMDOInit is asked first and the frame second; the new document is bound to this object's
   * frame and database, and any exception is printed and yields null.
   */
  public IDDocument CreateDocument(String ClassName)
  {
    IDDocument d=null;
    try
    {
        d = MyMDOInit.CreateDocument(ClassName);
        if(d==null && this.MainFrm!=null)
          d = this.MainFrm.CreateDocument(ClassName);
        d.SetMainFrm(MainFrm, this.IMDB);
        return(d);
    }
    catch(Exception e)
    {
        System.err.println("[FormTools.CreateDocument] Exception while creating document: "+e);
        return(null);
    }
  }
  
  public void InitDefaults()
  {
    super.InitDefaults();
  }
  
  /**
   * Defaults are applied before MDOInit.Init, so initialization runs on a document that already
   * holds its default values.
   */
  public void Init() throws Exception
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
      return(super.GetOtherPropByIndex(Idx));
  }
  
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx)
  {
    return(super.GetCollByIndex(Idx));
  }

  
  /**
   * Has an empty body, so SqlText and ColAssignment come back exactly as passed.
   */
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
   
  }
  
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText = new String[6];
    
    if(SqlText[0]==null)
    {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }

    StringBuffer SQL = new StringBuffer();
    for(int i=0; i<6; i++)
    {
      if(SqlText[i]==null) continue;
      SQL.append(SqlText[i]);
      if(i==2)
      {
        IDVariant AddWC = new IDVariant();
        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2), AddWC);
        if(AddWC.stringValue().length() > 0)
        {
          if(SqlText[i].length()==0)
            SQL.append(" where ");
          else
            SQL.append(" and ");
          SQL.append(AddWC);
        }
      }
    }
    
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
  
  
  /**
   * Validation for the given reason is delegated entirely to MDOInit, with bError passed along.
   */
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }


  
  /**
   * No property maps to a database expression; the empty string is returned for every index.
   */
  public String GetDBExpr(int PropIdx)
  {
      return("");
  }

  /**
   * This overload and the two-argument one both end in the three-argument factory, with each
   * missing value passed as null.
   */
  public static FormTools CreateFormTools()
  {
    return(FormTools.CreateFormTools(null, null));
  }

  public static FormTools CreateFormTools(Object mainfrm, Object imdb)
  {
    return(FormTools.CreateFormTools(mainfrm, imdb, null));
  }

  /**
   * Returns the new object, or null when a class name is set but no frame is available or the
   * named component is missing.
   */
  public static FormTools CreateFormTools(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    FormTools newobj=null;
    if(FormTools.ClassName==null)
    {
      newobj=new FormTools((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    }
    else
    {
      // The alternate frame mainfrmCF is used only when mainfrm is null; when both are null and a
      // class name is set, nothing is created and null is returned.
      if(mainfrm == null) mainfrm=mainfrmCF;
      if(mainfrm!=null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

      
        // A name without a dot is created by the application itself; a dotted name is split at its
        // last dot, so 'Comp.Tools' gives the component namespace 'Comp' and the document name
        // 'Tools'.
        if(FormTools.ClassName.lastIndexOf('.') == -1)
          newobj=(FormTools)app.CreateDocument(FormTools.ClassName);
        else
        {
          String CompNameSpace=FormTools.ClassName.substring(0, FormTools.ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if(cmp != null)
            newobj = (FormTools)cmp.CreateDocument(FormTools.ClassName.substring(FormTools.ClassName.lastIndexOf('.')+1));
          else
          {
            // When the component cannot be found, the failure is logged with the class name as a
            // parameter and newobj stays null.
            app.getDTTObj().AddMsg(1, "", 191, "CreateFormTools", "Can't find component "+CompNameSpace+" while handling FormTools class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", FormTools.ClassName);
          }
        }
      }
    }
    
    return(newobj);
  }
  
  /**
   * Synchronized so the factory name is replaced in one step; the new name applies to every later
   * CreateFormTools call.
   */
  public static synchronized void SetClassName(String cn)
  {
    FormTools.ClassName = cn;
  }

  
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD=GetDOMD_FormTools();
    DOMDProp MPR=MD.GetProp(PropIdx.intValue());
    synchronized(MPR)
    { 
      MPR.Concept=Concept.stringValue();
    }
  }
  
  
  /**
   * OnShow receives the metadata's form name and may change it; if the name is empty after the
   * call, no form is opened and null is returned.
   */
  public WebForm Show(int OpenAs)
  {
    DOMDObj MD=this.GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    this.OnShow(ClassName);
    if(ClassName.stringValue().length() > 0)
    {
      return(WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this));
    }
    else
    {
        return(null);
    }
  }
  
  
  
  public static boolean IsMyInstance(Object obj)
  {
    return(obj instanceof FormTools);
  }
    
  
  /**
   * With FullName false and a package present, the package prefix and its dot are cut off, so
   * 'IxroTor.FormTools' becomes 'FormTools'.
   */
  public static String GetClassName(boolean FullName)
  { 
    return(FullName ? FormTools.class.getName():(Glb.ClassWithPackage(FormTools.class) ? FormTools.class.getName().substring(FormTools.class.getPackage().getName().length()+1) : FormTools.class.getName()));
  }
  
  /**
   * Applies the per-type setup that prepareFormType also applies, but for the four listed types it
   * builds Back, Refresh and Save with empty captions and Add only when the insert bit is set, and
   * it adds no row buttons; errors go to the frame's error object and return -1.
   */
  public static int PrepareTypeFormsNOTTOBEUSED(IDVariant type, WebForm form, 
                                         ACommand commandSet, IDPanel mainPanel,
                                         MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  // The main panel and form type are stored as form tags, where handleBackCommand reads them
  // later.
  form.SetObjTag(new IDVariant("mainPanel"), mainPanel);
  form.SetTag(new IDVariant("formType"), type);
  switch(1)
  {
  default:

  if(!type.equals(new IDVariant("REGISTRY_FORM")) && !type.equals(new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY")) && !type.equals(new IDVariant("TYPE_FORM_WITH_LIST_ONLY")) && !type.equals(new IDVariant("TYPE_FORM")))
  {
            if(type.equals(new IDVariant("SUBFORM")))
            {
         } 
   }
  else
  {
            if(type.equals(new IDVariant("TYPE_FORM_WITH_LIST_ONLY"), true))
            {
               AddListInsertTagToThePanel(mainPanel, MainFrm, IMDB);
            } 
            // A command set that already holds a runtime command is not given a second set.
            if(!runtimeCommandAlreadyExists(commandSet, MainFrm, IMDB))
            {
               prepareBack(commandSet, form, form.GetPanel(new IDVariant(0)), new IDVariant(""), MainFrm, IMDB);
               prepareRefresh(commandSet, form, form.GetPanel(new IDVariant(0)), new IDVariant(""), MainFrm, IMDB);
               IDVariant v_CANINSERT=null;
               v_CANINSERT = new IDVariant(((mainPanel.GetFlags(-1, 0) & 8388608) != 0));
               if(v_CANINSERT.booleanValue())
               {
                  prepareAdd(commandSet, form, form.GetPanel(new IDVariant(0)), new IDVariant(""), MainFrm, IMDB);
               }
               prepareSave(commandSet, form, form.GetPanel(new IDVariant(0)), new IDVariant(""), MainFrm, IMDB);
            }
            mainPanel.set_Locked(type.equals(new IDVariant("REGISTRY_FORM"), true) || type.equals(new IDVariant("TYPE_FORM"), true));
         } 
         mainPanel.set_Collapsable(new IDVariant(0).booleanValue());
         mainPanel.set_Collapsed(new IDVariant(0).booleanValue());
         mainPanel.Parent.Frames[mainPanel.FrIndex].set_Caption(new IDVariant("").stringValue());
         mainPanel.set_iLockable(new IDVariant(0).booleanValue());
      break;
   }
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "PrepareTypeFormsNOTTOBEUSED", _e); 
        return(-1);
    }
  }

  /**
   * Builds one toolbar command: an empty caption becomes the translated word 'Save', the icon
   * placeholder is put in front, and the code from computeCommandCode ties the command to this
   * form and panel. prepareRefresh, prepareBack and prepareAdd follow the same steps with their
   * own word, icon and code prefix.
   */
  public static int prepareSave(ACommand commandSet, 
                         WebForm form, IDPanel panel, 
                         IDVariant commandCaption, MyWebEntryPoint MainFrm, 
                         IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  ACommand v_SAVECOMMAND=null;
  v_SAVECOMMAND = new ACommand();
  IDVariant v_SAVECOMMCAPT=null;
  // The caption is compared with the empty string, so any caller text, including the already
  // translated defaults from createDefaultParameters, is used as given.
  v_SAVECOMMCAPT = (commandCaption.equals(new IDVariant(""), true) ? Translator.translate(new IDVariant("Save"), MainFrm, IMDB):commandCaption);
  v_SAVECOMMAND.set_bCaption(IDL.Add(new IDVariant("{{icon-fa-floppy-o}} "), v_SAVECOMMCAPT).stringValue());
  // The SAVE_ prefix is what HandleCommand later matches to route a click to handleSaveCommand.
  v_SAVECOMMAND.Code = computeCommandCode(new IDVariant("SAVE_"), form, panel, MainFrm, IMDB).stringValue();
  v_SAVECOMMAND.IsToolbar = new IDVariant(-1).booleanValue();
  // Visibility and enabling are set only for the frame's currently active form index.
  v_SAVECOMMAND.set_bVisible(MainFrm.ActiveFormIdx(), new IDVariant(-1).booleanValue());
  v_SAVECOMMAND.set_bEnabled(MainFrm.ActiveFormIdx(), new IDVariant(-1).booleanValue());
  v_SAVECOMMAND.set_ClassName(new IDVariant("btn btn-navigation").stringValue());
  // If any earlier step throws, the command is never appended, the error goes to the frame's error
  // object and -1 is returned.
  MainFrm.CmdObj.AppendCommand(commandSet, v_SAVECOMMAND);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "prepareSave", _e); 
        return(-1);
    }
  }

  /**
   * Same steps as prepareSave, with the word 'Refresh', the refresh icon and the REFRESH_ prefix,
   * which HandleCommand routes to handleRefershCommand.
   */
  public static int prepareRefresh(ACommand commandSet, 
                            WebForm form, IDPanel panel, 
                            IDVariant commandCaption, MyWebEntryPoint MainFrm, 
                            IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  ACommand v_REFRESCOMMAN=null;
  v_REFRESCOMMAN = new ACommand();
  IDVariant v_REFRCOMMCAPT=null;
  v_REFRCOMMCAPT = (commandCaption.equals(new IDVariant(""), true) ? Translator.translate(new IDVariant("Refresh"), MainFrm, IMDB):commandCaption);
  v_REFRESCOMMAN.set_bCaption(IDL.Add(new IDVariant("{{icon-fa-refresh}} "), v_REFRCOMMCAPT).stringValue());
  v_REFRESCOMMAN.Code = computeCommandCode(new IDVariant("REFRESH_"), form, panel, MainFrm, IMDB).stringValue();
  v_REFRESCOMMAN.IsToolbar = new IDVariant(-1).booleanValue();
  v_REFRESCOMMAN.set_bVisible(MainFrm.ActiveFormIdx(), new IDVariant(-1).booleanValue());
  v_REFRESCOMMAN.set_bEnabled(MainFrm.ActiveFormIdx(), new IDVariant(-1).booleanValue());
  v_REFRESCOMMAN.set_ClassName(new IDVariant("btn btn-navigation").stringValue());
  MainFrm.CmdObj.AppendCommand(commandSet, v_REFRESCOMMAN);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "prepareRefresh", _e); 
        return(-1);
    }
  }

  /**
   * Same steps as prepareSave, with the word 'Back', the arrow icon and the BACK_ prefix, which
   * HandleCommand routes to handleBackCommand.
   */
  public static int prepareBack(ACommand commandSet, 
                         WebForm form, IDPanel panel, 
                         IDVariant commandCaption, MyWebEntryPoint MainFrm, 
                         IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  ACommand v_BACKCOMMAND=null;
  v_BACKCOMMAND = new ACommand();
  IDVariant v_BACKCOMMCAPT=null;
  v_BACKCOMMCAPT = (commandCaption.equals(new IDVariant(""), true) ? Translator.translate(new IDVariant("Back"), MainFrm, IMDB):commandCaption);
  v_BACKCOMMAND.set_bCaption(IDL.Add(new IDVariant("{{icon-fa-arrow-left}} "), v_BACKCOMMCAPT).stringValue());
  v_BACKCOMMAND.Code = computeCommandCode(new IDVariant("BACK_"), form, panel, MainFrm, IMDB).stringValue();
  v_BACKCOMMAND.IsToolbar = new IDVariant(-1).booleanValue();
  v_BACKCOMMAND.set_bVisible(MainFrm.ActiveFormIdx(), new IDVariant(-1).booleanValue());
  v_BACKCOMMAND.set_bEnabled(MainFrm.ActiveFormIdx(), new IDVariant(-1).booleanValue());
  v_BACKCOMMAND.set_ClassName(new IDVariant("btn btn-navigation").stringValue());
  MainFrm.CmdObj.AppendCommand(commandSet, v_BACKCOMMAND);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "prepareBack", _e); 
        return(-1);
    }
  }

  /**
   * Same steps as prepareSave, with the word 'Add', the plus icon and the ADD_ prefix; the callers
   * build this command only when the panel's insert bit is set.
   */
  public static int prepareAdd(ACommand commandSet, 
                        WebForm form, IDPanel panel, 
                        IDVariant commandCaption, MyWebEntryPoint MainFrm, 
                        IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  ACommand v_ADDCOMMAND=null;
  v_ADDCOMMAND = new ACommand();
  IDVariant v_ADDCOMMACAPT=null;
  v_ADDCOMMACAPT = (commandCaption.equals(new IDVariant(""), true) ? Translator.translate(new IDVariant("Add"), MainFrm, IMDB):commandCaption);
  v_ADDCOMMAND.set_bCaption(IDL.Add(new IDVariant("{{icon-fa-plus}} "), v_ADDCOMMACAPT).stringValue());
  v_ADDCOMMAND.Code = computeCommandCode(new IDVariant("ADD_"), form, panel, MainFrm, IMDB).stringValue();
  v_ADDCOMMAND.IsToolbar = new IDVariant(-1).booleanValue();
  v_ADDCOMMAND.set_bVisible(MainFrm.ActiveFormIdx(), new IDVariant(-1).booleanValue());
  v_ADDCOMMAND.set_bEnabled(MainFrm.ActiveFormIdx(), new IDVariant(-1).booleanValue());
  v_ADDCOMMAND.set_ClassName(new IDVariant("btn btn-navigation").stringValue());
  MainFrm.CmdObj.AppendCommand(commandSet, v_ADDCOMMAND);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "prepareAdd", _e); 
        return(-1);
    }
  }

  /**
   * Returns an empty IDVariant when formatting throws, for example when form or panel is null.
   */
  public static IDVariant computeCommandCode(IDVariant command, 
                                      WebForm form, IDPanel panel, 
                                      MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDVariant v_CONSRUNTCOMM=null;
  v_CONSRUNTCOMM = new IDVariant("RUNTIME");
  // Code layout: RUNTIME + command + form guid + "_" + panel guid
  IDVariant v_CODE=null;
  // For command 'SAVE_', form GUID 'F1' and panel GUID 'P9' the code is 'RUNTIMESAVE_F1_P9'; the
  // RUNTIME prefix is what broadcastCommand and runtimeCommandAlreadyExists look for.
  v_CODE = IDL.FormatMessage(new IDVariant("|1|2|3_|4"), v_CONSRUNTCOMM, 
                     command, new IDVariant(form.RTCGuid), new IDVariant(panel.iGuid));
return(v_CODE);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "computeCommandCode", _e); 
        return(new IDVariant());
    }
  }
  /**
   * Removes 'RUNTIME' and then the form GUID from the message, leaving the command text that
   * HandleCommand compares with SAVE_, ADD_, REFRESH_ and BACK_.
   */
  public static IDVariant retrieveCommand(IDVariant inCommand, 
                                   IDVariant formGuid, MyWebEntryPoint MainFrm, 
                                   IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDVariant v_RESULT=null;
  v_RESULT = IDL.Replace(inCommand, new IDVariant("RUNTIME"), new IDVariant(""));
  v_RESULT = IDL.Replace(v_RESULT, formGuid, new IDVariant(""));
return(v_RESULT);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "retrieveCommand", _e); 
        return(new IDVariant());
    }
  }
  /**
   * Delivers a clicked runtime command to the form whose GUID is in its code, or to a subform of
   * that name in a form's tab container, and stops at the first match.
   */
  public static int broadcastCommand(ACommand Command, MyWebEntryPoint MainFrm, 
                              IMDBObj IMDB)
  {
  IDVariant v_COMMANDCODE=null;
  IDVariant v_SENDCOMMAND=null;
  IDVariant v_ORIGPANELGUID=null;
  IDVariant v_ORIGFORMGUID=null;
  IDVariant I=null;
  WebForm v_IDF=null;
  WebForm v_TABCONTAINER=null;
  IDVariant v_SUBFORMFOUND=null;
  IDMap v_IDM=null;
  IDArray v_IDA=null;
  IDVariant J=null;
  IDVariant v_KEY=null;
  WebForm v_SUBFORM=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  // A code counts as a runtime command only when Find reports a position greater than zero for
  // RUNTIME; any other command is left alone and 0 is returned.
  if(IDL.Find(new IDVariant(Command.Code), new IDVariant("RUNTIME")).compareTo(new IDVariant(0), true) > 0)
  {
            v_COMMANDCODE = IDL.ToString(new IDVariant(Command.Code));
            // The code is split into the command part, the panel GUID and the form GUID by the
            // helpers further down.
            v_SENDCOMMAND = getCommand(v_COMMANDCODE, MainFrm, IMDB);
            v_ORIGPANELGUID = getPanelGUID(v_COMMANDCODE, MainFrm, IMDB);
            v_ORIGFORMGUID = getFormGUID(v_COMMANDCODE, MainFrm, IMDB);
            // Open forms are scanned in order; the first whose RTCGuid equals the form GUID gets
            // the command followed by '_', with the panel GUID as the last argument, and the
            // method returns at once.
            for(I=new IDVariant(0, 1); I.compareTo(new IDVariant(MainFrm.OpenFormsCount()), true) < 0; I = IDL.Add(I, new IDVariant(1)))
            {
               v_IDF = MainFrm.GetOpenForm(I.intValue());
               if(new IDVariant(v_IDF.RTCGuid).equals(v_ORIGFORMGUID, true))
               {
                  v_IDF.SendMessage(IDL.Add(v_SENDCOMMAND, new IDVariant("_")), null, null, v_ORIGPANELGUID);
                  return(0);
               } 

               // The target form can also be a subform hosted in a tab container
               v_TABCONTAINER = (WebForm)v_IDF.GetObjTag(new IDVariant("tabContainer"));
               // The flag uses -1 for found; once a subform has received the message, the outer
               // scan over open forms stops as well.
               v_SUBFORMFOUND = new IDVariant(0, 1);
               if(v_TABCONTAINER != null)
               {
                  // The tab container keeps its subforms in the IDMap tag 'SubForms'; each value
                  // is checked against the form GUID, and only the first match is messaged.
                  v_IDM = (IDMap)v_TABCONTAINER.GetObjTag(new IDVariant("SubForms"));
                  if(v_IDM != null)
                  {
                     v_IDA = v_IDM.GetKeys();
                     for(J=new IDVariant(0, 1); J.compareTo(new IDVariant(v_IDA.Size()), true) < 0; J=IDL.Add(J, new IDVariant(1)))
                     {
                        v_KEY=v_IDA.get_Value(J);
                        v_SUBFORM=(WebForm)v_IDM.get_Object(v_KEY);
                        if(new IDVariant(v_SUBFORM.RTCGuid).equals(v_ORIGFORMGUID, true))
                        {
                           v_SUBFORMFOUND=new IDVariant(-1);
                           v_SUBFORM.SendMessage(IDL.Add(v_SENDCOMMAND, new IDVariant("_")), null, null, v_ORIGPANELGUID);
                           break;
                        } 
                     } 
                  } 
               } 
               if(v_SUBFORMFOUND.booleanValue())
                  break;    
            } 


      }

return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "broadcastCommand", _e); 
        return(-1);
    }
  }
  /**
   * The message is acted on only when panelGUID matches one of Form's panels, so a form that gets
   * the message for another panel ignores it; the matched panel is the one the Add handler works
   * on.
   */
  public static int HandleCommand(IDVariant Message, WebForm Form, 
                           IDVariant panelGUID, 
                           MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  IDPanel v_MATCHINPANEL=null;
  IDVariant v_PROCCOMMEXEC=null;
  IDVariant J=null;
  IDVariant v_EXTRACCOMMAN=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  v_PROCCOMMEXEC = new IDVariant(0, 1);
  // Panels are indexed from 0 to GetPanelsCount minus one, and v_MATCHINPANEL keeps the matching
  // panel after the break.
  for(J = new IDVariant(0, 1); J.compareTo(Form.GetPanelsCount(), true) < 0; J = IDL.Add(J, new IDVariant(1)))
  {
            v_MATCHINPANEL = Form.GetPanel(J);
            if(new IDVariant(v_MATCHINPANEL.iGuid).equals(panelGUID, true))
            {
               v_PROCCOMMEXEC = new IDVariant(-1);
               break;
            } 
   } 
   if(!v_PROCCOMMEXEC.booleanValue())
      return(0);   
   // Text that matches none of the four commands after stripping falls through every branch, so
   // nothing happens and 0 is still returned.
   v_EXTRACCOMMAN = retrieveCommand(Message, new IDVariant(Form.RTCGuid), MainFrm, 
                               IMDB);
   switch(1)
   {
  default:
  if(v_EXTRACCOMMAN.equals(new IDVariant("SAVE_")))
         handleSaveCommand(Form, MainFrm, IMDB);
  else if(v_EXTRACCOMMAN.equals(new IDVariant("ADD_")))
         handleAddCommand(Form, v_MATCHINPANEL, MainFrm, IMDB);
  else if(v_EXTRACCOMMAN.equals(new IDVariant("REFRESH_")))
         handleRefershCommand(Form, MainFrm, IMDB);
  else if(v_EXTRACCOMMAN.equals(new IDVariant("BACK_")))
         handleBackCommand(Form, MainFrm, IMDB);
      break;
   }
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "HandleCommand", _e); 
        return(-1);
    }
  }
  /**
   * A listener of form_tools_before_refresh can set the form tag stopNextProcess to skip the panel
   * work.
   */
  public static int handleRefershCommand(WebForm Form, MyWebEntryPoint MainFrm, 
                                  IMDBObj IMDB)
  {
  IDVariant v_STOPNEXTPROC=null;
  IDPanel v_IDP=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  Form.SendMessage(new IDVariant("form_tools_before_refresh"), null);
  v_STOPNEXTPROC = Form.GetTag(new IDVariant("stopNextProcess"));
  if(!v_STOPNEXTPROC.booleanValue())
  {
            for(IDVariant I = new IDVariant(0, 1); I.compareTo(Form.GetPanelsCount(), true) < 0; I=IDL.Add(I, new IDVariant(1)))
            {
               v_IDP = null;
               v_IDP = Form.GetPanel(I);
               // Every panel gets panel command 32 and its insertStatus tag reset to 0, so a later
               // Add on that panel goes straight to command 8 instead of first issuing command
               // 128.
               v_IDP.PanelCommand(32);
               v_IDP.SetTag(new IDVariant("insertStatus"), new IDVariant(0));
         }
   } 
   // The veto is cleared after each command so it applies to one command only, and the after
   // message is sent even when the work was skipped.
   Form.SetTag(new IDVariant("stopNextProcess"), new IDVariant(0));
   Form.SendMessage(new IDVariant("form_tools_after_refresh"), null);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "handleRefershCommand", _e); 
        return(-1);
    }
  }
  /**
   * Uses the same before, veto and after sequence as the refresh handler, with the save messages;
   * the work issues panel command 128 on every panel and clears each panel's insertStatus.
   */
  public static int handleSaveCommand(WebForm Form, MyWebEntryPoint MainFrm, 
                               IMDBObj IMDB)
  {
  IDVariant v_STOPNEXTPROC=null;
  IDPanel v_IDP=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  Form.SendMessage(new IDVariant("form_tools_before_save"), null);
  v_STOPNEXTPROC = Form.GetTag(new IDVariant("stopNextProcess"));
  if(!v_STOPNEXTPROC.booleanValue())
  {
            for(IDVariant I = new IDVariant(0, 1); I.compareTo(Form.GetPanelsCount(), true) < 0; I=IDL.Add(I, new IDVariant(1)))
            {
               v_IDP = null;
               v_IDP = Form.GetPanel(I);
               v_IDP.PanelCommand(128);
               v_IDP.SetTag(new IDVariant("insertStatus"), new IDVariant(0));
         }
   } 
   Form.SetTag(new IDVariant("stopNextProcess"), new IDVariant(0));
   Form.SendMessage(new IDVariant("form_tools_after_save"), null);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "handleSaveCommand", _e); 
        return(-1);
    }
  }

  /**
   * Works only on the single panel that HandleCommand matched, not on every panel of the form.
   */
  public static int handleAddCommand(WebForm Form, IDPanel panel, 
                              MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  IDVariant v_STOPNEXTPROC=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  Form.SendMessage(new IDVariant("form_tools_before_add"), null);
  v_STOPNEXTPROC = Form.GetTag(new IDVariant("stopNextProcess"));
  if(!v_STOPNEXTPROC.booleanValue())
  {
            // insertStatus -1 marks a panel already in an add started here; command 128, the one
            // the save handler issues, then runs before command 8, and the tag is set to -1 again.
            // A panel with any other tag value goes straight to command 8.
            if(panel.GetTag(new IDVariant("insertStatus")).equals(new IDVariant(-1), true))
               panel.PanelCommand(128);
         panel.PanelCommand(8);
         panel.SetTag(new IDVariant("insertStatus"), new IDVariant(-1));
   } 
   Form.SetTag(new IDVariant("stopNextProcess"), new IDVariant(0));
   Form.SendMessage(new IDVariant("form_tools_after_add"), null);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "handleAddCommand", _e); 
        return(-1);
    }
  }

  /**
   * Closes the form or steps its main panel back to layout 0, subject to the usual before, veto
   * and after sequence.
   */
  public static int handleBackCommand(WebForm Form, MyWebEntryPoint MainFrm, 
                               IMDBObj IMDB)
  {
  IDVariant v_TYPEFORM=null;
  IDVariant v_STOPNEXTPROC=null;
  IDPanel v_IDP=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  // The form type is read before the before message is sent, so a listener that changes that tag
  // does not affect this call.
  v_TYPEFORM = Form.GetTag(new IDVariant("formType"));
  Form.SendMessage(new IDVariant("form_tools_before_back"), null);
  v_STOPNEXTPROC = Form.GetTag(new IDVariant("stopNextProcess"));
  if(!v_STOPNEXTPROC.booleanValue())
  {
            v_IDP = null;
            // The main panel comes from the form tag set during form preparation; a form never
            // prepared has no such tag, and it is unloaded.
            v_IDP = (IDPanel)Form.GetObjTag(new IDVariant("mainPanel"));
            if(v_IDP != null)
            {
               // With layout 0 the form is unloaded; with any other layout a
               // TYPE_FORM_WITH_DETAIL_ONLY form is unloaded, and other types switch the panel to
               // layout 0, so for them the first Back changes layout and a second Back closes the
               // form.
               if(new IDVariant(v_IDP.Layout()).equals(new IDVariant(0), true))
                  MainFrm.UnloadForm(Form.FormIdx, new IDVariant(0).booleanValue());
               else
                  if(v_TYPEFORM.equals(new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY"), true))
                     MainFrm.UnloadForm(Form.FormIdx, new IDVariant(0).booleanValue());
                  else
                     v_IDP.set_Layout(new IDVariant(0).intValue());
         } 
            else
               MainFrm.UnloadForm(Form.FormIdx, new IDVariant(0).booleanValue());
      } 
   Form.SetTag(new IDVariant("stopNextProcess"), new IDVariant(0));
   Form.SendMessage(new IDVariant("form_tools_after_back"), null);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "handleBackCommand", _e); 
        return(-1);
    }
  }
  /**
   * Scans the direct subcommands of commandSet, counted by uCommands, and stops at the first whose
   * code contains RUNTIME; if an exception is thrown, the error is reported and false is returned,
   * so callers add their commands anyway.
   */
  public static boolean runtimeCommandAlreadyExists(ACommand commandSet, 
                                             MyWebEntryPoint MainFrm, 
                                             IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDVariant v_COMFOUINCOSE = null;
  v_COMFOUINCOSE = new IDVariant(0, 1);
  for(IDVariant I = new IDVariant(0, 1); I.compareTo(new IDVariant(commandSet.uCommands()), true) < 0; I = IDL.Add(I, new IDVariant(1)))
  {
            ACommand v_IDC = null;
            v_IDC = commandSet.bCommands(I.intValue());
            if(IDL.Find(new IDVariant(v_IDC.Code), new IDVariant("RUNTIME"), new IDVariant(0)).compareTo(new IDVariant(0), true) > 0)
            {
               v_COMFOUINCOSE = new IDVariant(-1);
               break;
         } 
   } 
return v_COMFOUINCOSE.booleanValue();
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "runtimeCommandAlreadyExists", _e); 
        return(false);
    }
  }
  /**
   * Sets the panel tag listInsert to -1, which simulateListInsert checks later; a null panel is
   * ignored.
   */
  public static int AddListInsertTagToThePanel(IDPanel panel, MyWebEntryPoint MainFrm, 
                                        IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  if(panel != null)
            panel.SetTag(new IDVariant("listInsert"), new IDVariant(-1));
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "AddListInsertTagToThePanel", _e); 
        return(-1);
    }
  }
  /**
   * Acts only on panels marked by AddListInsertTagToThePanel, and only when the panel's document
   * is newly inserted and the panel shows layout 1; it then switches to layout 0 and sets the
   * position to GetNumRows, so a panel with 5 rows moves to position 5.
   */
  public static int simulateListInsert(IDPanel idPanel, MyWebEntryPoint MainFrm, 
                                IMDBObj IMDB)
  {
  IDVariant v_LISTINSERT=null;
  IDDocument v_DOC=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  v_LISTINSERT = idPanel.GetTag(new IDVariant("listInsert"));
  if(v_LISTINSERT.equals(new IDVariant(-1), true))
  {
            v_DOC = idPanel.pDocument();
            if(v_DOC != null)
            {
               if(v_DOC.Inserted() && new IDVariant(idPanel.Layout()).equals(new IDVariant(1), true))
               {
                  idPanel.set_Layout(new IDVariant(0).intValue());
                  idPanel.set_ActualPosition(new IDVariant(idPanel.GetNumRows()).intValue());
               } 

         } 
   } 
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "simulateListInsert", _e); 
        return(-1);
    }
  }

  /**
   * Builds and sends one client script per modal button. A 'con' button is skipped while visual
   * flag 64 is off and a 'clo' button while flag 32 is off; other types are not filtered, and
   * do-while(false) lets break leave early.
   */
  private static int TransformButton(WebForm idForm, ModalButtonInfo buttonInfo, 
                              IDVariant buttonCount, MyWebEntryPoint MainFrm, 
                              IMDBObj IMDB)
  {
  IDVariant v_BUTTONFRM=null;
  IDVariant v_GETCONFIELEM=null;
  IDVariant v_SETPOSITION=null;
  IDVariant v_SETLEFTORRIG=null;
  IDVariant v_ADDIPROPSCRI=null;
  IDVariant v_SETPROPERTIE=null;
  IDVariant v_CONFIRCAPTIO=null;
  IDVariant v_CREAINNESPAN=null;
  IDVariant v_ADDCLASSES=null;
  IDVariant v_CONTROLLSPAN=null;
  IDVariant v_BUTTTRANCOMM=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  do
  {
            if(buttonInfo.getBUTTONTYPE().equals(new IDVariant("con")))
            {
               if(idForm.bVisualFlag(64) == false)
                  break;  
            } 
            else if(buttonInfo.getBUTTONTYPE().equals(new IDVariant("clo")) && idForm.bVisualFlag(32) == false)
                  break;
            // For form index 3 and type 'con', the element id is 'frm:3:con' and the caption span
            // id is 'spanPerfrm:3:con'.
            v_BUTTONFRM = IDL.FormatMessage(new IDVariant("frm:|1:|2"), new IDVariant(idForm.FormIdx), buttonInfo.getBUTTONTYPE());
            v_GETCONFIELEM = IDL.FormatMessage(new IDVariant("var el = document.getElementById('|1');"), v_BUTTONFRM);
            v_SETPOSITION = new IDVariant("el.style.position = 'absolute';el.style.bottom = '0px';el.style.zIndex='9999';");
            // The side offset is left out only when there are exactly two buttons and this one is
            // not 'con'; otherwise side, value and unit from buttonInfo give, for example,
            // "el.style.left = '10px';".
            v_SETLEFTORRIG = (buttonCount.compareTo(new IDVariant(2), true) == 0 && !(buttonInfo.getBUTTONTYPE().equals(new IDVariant("con"), true)) ? new IDVariant(""):IDL.FormatMessage(new IDVariant("el.style.|1 = '|2|3';"), buttonInfo.getSIDE(), buttonInfo.getPOSITIOVALUE(), buttonInfo.getPOSITIONTYPE()));
            v_ADDIPROPSCRI = new IDVariant(0, 5);
            switch(1)
            {
           default:

            // A 'con' button is coloured green and set 100px from the right; since this style
            // comes after the side offset in the same script, it can override it. A 'clo' button
            // is coloured red.
            if(buttonInfo.getBUTTONTYPE().equals(new IDVariant("con")))
                  v_ADDIPROPSCRI = new IDVariant("el.style.color = 'green';el.style.right = '100px';");
            else if(buttonInfo.getBUTTONTYPE().equals(new IDVariant("clo")))
                  v_ADDIPROPSCRI = new IDVariant("el.style.color = 'red';");
               v_SETPROPERTIE = IDL.Add(IDL.Add(v_SETPOSITION, v_SETLEFTORRIG), v_ADDIPROPSCRI);
               // escape the caption so it stays inside the quoted script string
               v_CONFIRCAPTIO = new IDVariant(buttonInfo.getCAPTION().stringValue().replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n"));
               v_CREAINNESPAN = IDL.FormatMessage(new IDVariant("let innerSpan = document.createElement('span');el.append(innerSpan);"+
                  "innerSpan.innerText='|1';innerSpan.id='|2';"), v_CONFIRCAPTIO, 
                  IDL.Add(new IDVariant("spanPer"), v_BUTTONFRM));
               v_ADDCLASSES = new IDVariant("el.classList.add('btn','btn-navigation');");
               // The span and the classes are added only when no element with the span id exists
               // yet, so when the script runs again after a resize it restyles the button without
               // adding a second span.
               v_CONTROLLSPAN = IDL.FormatMessage(new IDVariant("if(document.getElementById('|1')== null){|2|3}"), 
                  IDL.Add(new IDVariant("spanPer"), v_BUTTONFRM), v_CREAINNESPAN, 
                  v_ADDCLASSES);
               v_BUTTTRANCOMM = IDL.Add(IDL.Add(v_GETCONFIELEM, v_SETPROPERTIE), v_CONTROLLSPAN);
               // Position, colour and the guarded span creation go to the client as one script
               // string.
               MainFrm.ExecuteOnClient(IDL.Add(new IDVariant("*"), v_BUTTTRANCOMM).stringValue());
            break;
         }
      }while(false);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "TransformButton", _e); 
        return(-1);
    }
  }
  /**
   * Does nothing when visual flags 32 and 64 are both off. The margin and background script runs
   * once per form, guarded by the 'transformed' tag, while the button scripts run on every call.
   */
  public static int TransformModalButtons(WebForm idForm, 
                                   ModalFormConfigData configData, 
                                   MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  IDPanel v_IDP=null;
  IDVariant v_PANELRD3ID=null;
  IDVariant v_ADDMARBOTTOM=null;
  IDVariant v_BACKGCOLOFIX=null;
  IDCollection v_MODABUTTINFO92=null;
  IDVariant v_BUTTONSCOUNT=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  do
  {
            if(idForm.bVisualFlag(32) == false && idForm.bVisualFlag(64) == false)
               break;  
         IDVariant v_ALREADTRANSF=null;
         v_ALREADTRANSF = idForm.GetTag(new IDVariant("transformed"));
         if(v_ALREADTRANSF.booleanValue() == false)
         {
            v_IDP = idForm.GetPanel(new IDVariant(0));
            // Client ids come from panel 0's frame identifier: the container id has ':cnt'
            // appended and gets a 60px bottom margin, and the frame element's background is forced
            // to white with important priority.
            v_PANELRD3ID = new IDVariant(v_IDP.GetRD3Ident(new IDVariant("frame").stringValue(), new IDVariant(0).intValue()));
            v_ADDMARBOTTOM = IDL.FormatMessage(new IDVariant("let panel = document.getElementById('|1:cnt');panel.style.marginBottom='60px';"), v_PANELRD3ID);
            v_BACKGCOLOFIX = IDL.FormatMessage(new IDVariant("let panelBackground = document.getElementById('|1');"+
               "panelBackground.style.removeProperty('background-color');panelBackground.style.setProperty('background-color','rgb(255,255,255)','important');"), v_PANELRD3ID);
            MainFrm.ExecuteOnClient(IDL.Add(IDL.Add(new IDVariant("*"), v_ADDMARBOTTOM), v_BACKGCOLOFIX).stringValue());
            idForm.SetTag(new IDVariant("transformed"), new IDVariant(-1));
      } 
         v_MODABUTTINFO92 = configData.getAllModalButtonInfo();
         // The total count is passed to every TransformButton call, where a count of exactly 2
         // changes how non-'con' buttons are placed.
         v_BUTTONSCOUNT = new IDVariant(v_MODABUTTINFO92.Count());


   ListIterator L5 = v_MODABUTTINFO92.GetLoopCollection().listIterator();
   while (L5.hasNext())
   {
         ModalButtonInfo C5_MODABUTTINFO91 = (ModalButtonInfo)L5.next();

            TransformButton(idForm, C5_MODABUTTINFO91, v_BUTTONSCOUNT, MainFrm, 
               IMDB);
   } 
         // Storing the configuration and the modalFormTools marker lets
         // handleCustomModalFormResizeEvent find this form and transform it again after a resize.
         idForm.SetObjTag(new IDVariant("modalButtonsConfigData"), configData);
         idForm.SetTag(new IDVariant("modalFormTools"), new IDVariant(-1));
      }while(false);
   
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "TransformModalButtons", _e); 
        return(-1);
    }
  }
/**
 * Finds idForm among the open forms by FormIdx and applies the button transformation only when
 * that form has OpenAs 1; a form that is not open is left unchanged.
 */
public static int GlobalActivateModalButtonsManager(WebForm idForm, 
                                             ModalFormConfigData commonConfigData, 
                                             MyWebEntryPoint MainFrm, 
                                             IMDBObj IMDB)
{
IDVariant v_OPENFORMCOUN=null;
IDVariant v_IDX=null;
WebForm v_IDF=null;
ModalFormConfigData v_MFCD=null;
StringBuffer FuncQParms = new StringBuffer();
int TransCount=0;
int ReturnStatus = 0;
try {
TransCount=0;
v_OPENFORMCOUN = new IDVariant(MainFrm.OpenFormsCount());
for(v_IDX = new IDVariant(0, 1); v_IDX.compareTo(v_OPENFORMCOUN, true) < 0; v_IDX = IDL.Add(v_IDX, new IDVariant(1)))
{
   v_IDF = MainFrm.GetOpenForm(v_IDX.intValue());
   if(new IDVariant(v_IDF.FormIdx).compareTo(new IDVariant(idForm.FormIdx), true) == 0)
   {
      // When commonConfigData is given, the form's own configuration takes precedence, and the
      // common one is used only for a form that has none.
      v_MFCD = ModalFormConfigData.getConfigData(idForm, MainFrm, IMDB);
      if(commonConfigData != null)
         if(v_MFCD == null)
            v_MFCD = commonConfigData;
         else
            ;
      else
            v_MFCD = new ModalFormConfigData(MainFrm, IMDB);
         // A configuration whose SKIP is true returns at once, before any script is sent.
         if(v_MFCD.getSKIP().booleanValue())
            return(0);
      if(new IDVariant(v_IDF.OpenAs).equals(new IDVariant(1), true))
         TransformModalButtons(v_IDF, v_MFCD, MainFrm, IMDB);
   } 
} 

return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "GlobalActivateModalButtonsManager", _e); 
        return(-1);
    }
}
  /**
   * Reacts only to the message 'resize'. Every open form with OpenAs 1 that carries the
   * modalFormTools marker and a stored configuration is transformed again, so button positions are
   * sent to the client once more.
   */
  public static int handleCustomModalFormResizeEvent(IDVariant Message, 
                                              MyWebEntryPoint MainFrm, 
                                              IMDBObj IMDB)
  {
  IDVariant I=null;
  WebForm v_IDF=null;
  ModalFormConfigData v_MFCD=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  do
  {
            if(Message.equals(new IDVariant("resize"), true))
            {
               for(I = new IDVariant(0, 1); I.compareTo(new IDVariant(MainFrm.OpenFormsCount()), true) < 0; I = IDL.Add(I, new IDVariant(1)))
               {
                  v_IDF = MainFrm.GetOpenForm(I.intValue());
                  if(v_IDF != null && new IDVariant(v_IDF.OpenAs).equals(new IDVariant(1), true))
                     if(v_IDF.GetTag(new IDVariant("modalFormTools")).equals(new IDVariant(-1), true))
                     {
                        v_MFCD = (ModalFormConfigData)v_IDF.GetObjTag(new IDVariant("modalButtonsConfigData"));
                        if(v_MFCD != null)
                           TransformModalButtons(v_IDF, v_MFCD, MainFrm, IMDB);
                     } 
               } 
            } 
   }while(false);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "handleCustomModalFormResizeEvent", _e); 
        return(-1);
    }
  }
  
  /**
   * Adds one field with the edit icon in the command-button visual style, gives it a rectangle
   * whose height is copied from its length, so both are 50, makes it active and gives it the
   * btn-navigation class. CalcLayout runs last so the new field is laid out.
   */
  public static int addRuntimeEditButton(IDPanel panel, MyWebEntryPoint MainFrm, 
                                  IMDBObj IMDB)
  {
  IDVariant v_FIELDINDEX=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDVariant v_FIELDHEADER=null;
  v_FIELDHEADER = new IDVariant(0, 5);
  IDVariant v_DEFAULTFLAGS=null;
  v_DEFAULTFLAGS = new IDVariant(new IDVariant(0).intValue() | new IDVariant(2).intValue());
  IDVariant v_VISUALSTYPE=null;
  v_VISUALSTYPE = new IDVariant(new IDVariant(MyGlb.VIS_COMMANBUTTO1), 1);
  IDVariant v_FIELDLENGTH=null;
  v_FIELDLENGTH = new IDVariant(50);
  IDVariant v_FIELDHEIGHT=null;
  v_FIELDHEIGHT = new IDVariant(v_FIELDLENGTH);
  v_FIELDINDEX = new IDVariant(panel.AddField(v_FIELDHEADER.stringValue(), new IDVariant("{{icon-fa-edit}}").stringValue(), new IDVariant(0).intValue(), 
     new IDVariant(50).intValue(), new IDVariant(3).intValue(), v_DEFAULTFLAGS.intValue(), 
     new IDVariant(1).intValue(), v_VISUALSTYPE.intValue(), new IDVariant(0).intValue(), new IDVariant(-1).intValue(), 
     new IDVariant(-1).intValue()));
  panel.SetRect(2, v_FIELDINDEX.intValue(), new IDVariant(0).intValue(), 
     new IDVariant(0).intValue(), new IDVariant(0).intValue(), v_FIELDLENGTH.intValue(), v_FIELDHEIGHT.intValue(), 
     new IDVariant(1).intValue(), new IDVariant(1).intValue());
  panel.SetFlags(2, v_FIELDINDEX.intValue(), 
     (new IDVariant(-1).booleanValue() ? 1:0), 1);
  panel.SetFieldActive(v_FIELDINDEX.intValue(), true);
  panel.set_FldClassName(v_FIELDINDEX.intValue(), new IDVariant("btn-navigation").stringValue());
  panel.CalcLayout();
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "addRuntimeEditButton", _e); 
        return(-1);
    }
  }
  
  /**
   * Expects the keys that createDefaultParameters fills, plus formType; if form or mainPanel is
   * missing, their first use throws, and the exception is reported and -1 is returned.
   */
  public static int prepareFormType(IDMap inputParameters, 
                             MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  IDVariant v_TYPE=null;
  WebForm v_FORM=null;
  ACommand v_COMMANDSET=null;
  IDPanel v_MAINPANEL=null;
  IDVariant v_VISUALSTYLE=null;
  IDVariant v_SHOWADDCOMMA=null;
  IDVariant v_SHOWBACKCOMM=null;
  IDVariant v_SHOWREFRCOMM=null;
  IDVariant v_SHOWSAVECOMM=null;
  IDVariant v_SHODELROWBUT=null;
  IDVariant v_SHODUPROWBUT=null;
  IDVariant v_CUSTOADDCAPT=null;
  IDVariant v_CUSTBACKCAPT=null;
  IDVariant v_CUSTREFRCAPT=null;
  IDVariant v_CUSTSAVECAPT=null;
  IDVariant v_CANINSERT=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  // The three objects are read with get_Object and all other entries with get_Value, matching how
  // createDefaultParameters stores them.
  v_TYPE = inputParameters.get_Value(new IDVariant("formType"));
  v_FORM = (WebForm)inputParameters.get_Object(new IDVariant("form"));
  v_COMMANDSET = (ACommand)inputParameters.get_Object(new IDVariant("commandSet"));
  v_MAINPANEL = (IDPanel)inputParameters.get_Object(new IDVariant("mainPanel"));
  v_VISUALSTYLE = inputParameters.get_Value(new IDVariant("rowButtonVisualStyle"));
  v_SHOWADDCOMMA = inputParameters.get_Value(new IDVariant("showAddCommand"));
  v_SHOWBACKCOMM = inputParameters.get_Value(new IDVariant("showBackCommand"));
  v_SHOWREFRCOMM = inputParameters.get_Value(new IDVariant("showRefreshCommand"));
  v_SHOWSAVECOMM = inputParameters.get_Value(new IDVariant("showSaveCommand"));
  v_SHODELROWBUT = inputParameters.get_Value(new IDVariant("showDeleteRowButton"));
  v_SHODUPROWBUT = inputParameters.get_Value(new IDVariant("showDuplicateRowButton"));
  v_CUSTOADDCAPT = inputParameters.get_Value(new IDVariant("customAddCaption"));
  v_CUSTBACKCAPT = inputParameters.get_Value(new IDVariant("customBackCaption"));
  v_CUSTREFRCAPT = inputParameters.get_Value(new IDVariant("customRefreshCaption"));
  v_CUSTSAVECAPT = inputParameters.get_Value(new IDVariant("customSaveCaption"));
  v_MAINPANEL.set_UseListQBE(new IDVariant(-1).intValue());
  // A panel prepared again keeps the row buttons it has; none is added twice.
  if(v_SHODELROWBUT.booleanValue() && IDL.NullValue(v_MAINPANEL.GetTag(new IDVariant("Delete")), new IDVariant("")).compareTo(new IDVariant(""), true) == 0)
            addDeleteButtonInRow(v_MAINPANEL, v_VISUALSTYLE, MainFrm, IMDB);
   if(v_SHODUPROWBUT.booleanValue() && IDL.NullValue(v_MAINPANEL.GetTag(new IDVariant("Duplicate")), new IDVariant("")).compareTo(new IDVariant(""), true) == 0)
            addDuplicateButtonInRow(v_MAINPANEL, v_VISUALSTYLE, MainFrm, IMDB);
   // These two form tags are read later by handleBackCommand to choose between unloading the form
   // and changing the layout.
   v_FORM.SetObjTag(new IDVariant("mainPanel"), v_MAINPANEL);
   v_FORM.SetTag(new IDVariant("formType"), v_TYPE);
   v_MAINPANEL.SetFlags(-1, 0, 
      (new IDVariant(-1).booleanValue() ? 512:0), 512);
   switch(1)
   {
  default:

   // Only the four listed types get commands and locking; SUBFORM and any other value skip to the
   // shared reset below.
   if(!v_TYPE.equals(new IDVariant("REGISTRY_FORM")) && !v_TYPE.equals(new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY")) && !v_TYPE.equals(new IDVariant("TYPE_FORM_WITH_LIST_ONLY")) && !v_TYPE.equals(new IDVariant("TYPE_FORM")))
   {
            if(v_TYPE.equals(new IDVariant("SUBFORM")))
            {
         } 
      } 
   else
   {
            if(v_TYPE.equals(new IDVariant("TYPE_FORM_WITH_LIST_ONLY"), true))
               AddListInsertTagToThePanel(v_MAINPANEL, MainFrm, IMDB);
            // Commands are added only when commandSet holds no runtime command yet, so preparing
            // the same form twice does not double the toolbar; each show flag decides whether
            // Back, Refresh, Add and Save are appended, in that order.
            if(!runtimeCommandAlreadyExists(v_COMMANDSET, MainFrm, IMDB))
            {
               if(v_SHOWBACKCOMM.booleanValue())
                  prepareBack(v_COMMANDSET, v_FORM, v_MAINPANEL, v_CUSTBACKCAPT, 
                     MainFrm, IMDB);
               if(v_SHOWREFRCOMM.booleanValue())
                  prepareRefresh(v_COMMANDSET, v_FORM, v_MAINPANEL, v_CUSTREFRCAPT, 
                     MainFrm, IMDB);

               // Add also needs bit 8388608 in the panel's flags; with that bit clear, no Add
               // command appears even when showAddCommand is true.
               v_CANINSERT = new IDVariant(((v_MAINPANEL.GetFlags(-1, 0) & 8388608) != 0));
               if(v_CANINSERT.booleanValue() && v_SHOWADDCOMMA.booleanValue())               
                  prepareAdd(v_COMMANDSET, v_FORM, v_MAINPANEL, v_CUSTOADDCAPT, 
                     MainFrm, IMDB);
               if(v_SHOWSAVECOMM.booleanValue())
                  prepareSave(v_COMMANDSET, v_FORM, v_MAINPANEL, v_CUSTSAVECAPT, 
                     MainFrm, IMDB);
         } 
            // REGISTRY_FORM and TYPE_FORM lock the panel, while the two single-layout types leave
            // it unlocked.
            v_MAINPANEL.set_Locked(v_TYPE.equals(new IDVariant("REGISTRY_FORM"), true) || v_TYPE.equals(new IDVariant("TYPE_FORM"), true));
      } 
         // The collapse settings, the empty frame caption and the lockable flag are reset for
         // every type, including types that got no commands.
         v_MAINPANEL.set_Collapsable(new IDVariant(0).booleanValue());
         v_MAINPANEL.set_Collapsed(new IDVariant(0).booleanValue());
         v_MAINPANEL.Parent.Frames[v_MAINPANEL.FrIndex].set_Caption(new IDVariant("").stringValue());
         v_MAINPANEL.set_iLockable(new IDVariant(0).booleanValue());
      break;
   }
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "prepareFormType", _e); 
        return(-1);
    }
  }
  /**
   * Adds one icon field of the given type to each row of the panel and records its field index
   * under a tag named after the type.
   */
  public static int addRowButton(IDPanel panel, IDVariant buttonType, 
                          IDVariant visualStyle, MyWebEntryPoint MainFrm, 
                          IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDVariant v_BUTTONDBCODE=null;
  v_BUTTONDBCODE = new IDVariant(0, 5);
  IDVariant v_BUTTONTOOLTI=null;
  v_BUTTONTOOLTI = Translator.translate(buttonType, MainFrm, IMDB);
  switch(1)
  {
  default:

   // 'Delete' gets a trash icon and 'Duplicate' a clone icon; any other type keeps the empty value
   // set above.
   if(buttonType.equals(new IDVariant("Delete")))
            v_BUTTONDBCODE = new IDVariant("{{icon-fa-trash-o}}");
   else if(buttonType.equals(new IDVariant("Duplicate")))
            v_BUTTONDBCODE = new IDVariant("{{icon-fa-clone}}");
         IDVariant v_DEFAULTFLAGS=null;
         // The flag value is the bitwise OR of 0, 2, 131072, 65536, 1 and 524288, which is 720899.
         v_DEFAULTFLAGS = new IDVariant(new IDVariant(new IDVariant(new IDVariant(new IDVariant(new IDVariant(0).intValue() | new IDVariant(2).intValue()).intValue() | new IDVariant(131072).intValue()).intValue() | new IDVariant(65536).intValue()).intValue() | new IDVariant(1).intValue()).intValue() | new IDVariant(524288).intValue());
         IDVariant v_GROUPID=null;
         v_GROUPID = new IDVariant(-1);
         IDVariant I=null;
         // The button type serves both as the field header and, through the tag set below, as the
         // key for the field's index.
         I = new IDVariant(panel.AddField(buttonType.stringValue(), v_BUTTONDBCODE.stringValue(), new IDVariant(5).intValue(), 
            new IDVariant(0).intValue(), new IDVariant(0).intValue(), v_DEFAULTFLAGS.intValue(), 
            new IDVariant(1).intValue(), visualStyle.intValue(), new IDVariant(0).intValue(), v_GROUPID.intValue(), 
            new IDVariant(-1).intValue()));
         panel.SetRect(2, I.intValue(), new IDVariant(0).intValue(), 
            new IDVariant(30).intValue(), new IDVariant(30).intValue(), new IDVariant(52).intValue(), new IDVariant(30).intValue(), 
            new IDVariant(1).intValue(), new IDVariant(1).intValue());
         panel.SetHeaderSize(2, I.intValue(), new IDVariant(0).intValue(), 
            new IDVariant(100).intValue());
         panel.SetFlags(2, I.intValue(), 
            (new IDVariant(-1).booleanValue() ? 1:0), 1);
         panel.SetFieldActive(I.intValue(), true);
         // The tooltip is the translated button type.
         panel.set_ToolTip(2, I.intValue(), v_BUTTONTOOLTI.stringValue());
         // The field index stored under the tag 'Delete' or 'Duplicate' is what prepareFormType
         // checks to avoid adding a button twice, and what handleRowButtonExecution compares
         // clicks against.
         panel.SetTag(buttonType, I);
         panel.CalcLayout();
      break;
   }
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "addRowButton", _e); 
        return(-1);
    }
  }
  /**
   * Calls addRowButton with the type fixed to 'Delete'; addRowButton reports its own failures, and
   * its -1 result is not checked here.
   */
  public static int addDeleteButtonInRow(IDPanel panel, IDVariant visualStyle, 
                                  MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  addRowButton(panel, new IDVariant("Delete"), visualStyle, MainFrm, IMDB);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "addDeleteButtonInRow", _e); 
        return(-1);
    }
  }
  /**
   * Calls addRowButton with the type fixed to 'Duplicate'.
   */
  public static int addDuplicateButtonInRow(IDPanel panel, IDVariant visualStyle, 
                                     MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  addRowButton(panel, new IDVariant("Duplicate"), visualStyle, MainFrm, IMDB);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "addDuplicateButtonInRow", _e); 
        return(-1);
    }
  }
  /**
   * Maps a clicked field index to the row action whose index is stored in the panel tags.
   */
  public static int handleRowButtonExecution(IDPanel panel, 
                                      IDVariant FieldIndex, 
                                      MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  IDVariant v_DELETEINDEX=null;
  IDVariant v_DUPLICAINDEX=null;
  IDVariant v_DELETETAG=null;
  IDVariant v_DUPLICATETAG=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  // Both indexes start at -1 and are replaced only when the matching tag is set and non-empty, so
  // a panel without row buttons never dispatches.
  v_DELETEINDEX = new IDVariant(-1);
  v_DUPLICAINDEX = new IDVariant(-1);
  v_DELETETAG = panel.GetTag(new IDVariant("Delete"));
  if(IDL.NullValue(v_DELETETAG, new IDVariant("")).compareTo(new IDVariant(""), true) != 0)
            v_DELETEINDEX = IDL.ToInteger(v_DELETETAG);
   v_DUPLICATETAG = panel.GetTag(new IDVariant("Duplicate"));
   if(IDL.NullValue(v_DUPLICATETAG, new IDVariant("")).compareTo(new IDVariant(""), true) != 0)
            v_DUPLICAINDEX = IDL.ToInteger(v_DUPLICATETAG);
   // Only field indexes above zero are dispatched; with the Delete tag holding 4, a click on field
   // 4 runs deleteRow and a click on any other field does nothing.
   if(FieldIndex.compareTo(new IDVariant(0), true) > 0)
   {
      switch(1)
      {
     default:

      if(FieldIndex.equals(v_DELETEINDEX))
            deleteRow(panel, MainFrm, IMDB);
      else if(FieldIndex.equals(v_DUPLICAINDEX))
            duplicateRow(panel, MainFrm, IMDB);
         break;
      }
   } 
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "handleRowButtonExecution", _e); 
        return(-1);
    }
  }
  /**
   * The before and after messages carry the panel GUID so listeners can tell which panel is
   * affected; the delete itself runs only when the document validates and the user confirms.
   */
  public static int deleteRow(IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  WebForm v_IDF=null;
  IDVariant v_STOPNEXTPROC=null;
  IDDocument v_DOC=null;
  IDVariant v_DELETEMESSAG=null;
  IDVariant v_ANSWER=null;
  IDVariant v_OK=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  // The form is the panel's parent, and the veto tag is read from and cleared on that form.
  v_IDF = panel.Parent;
  v_IDF.SendMessage(new IDVariant("form_tools_before_delete_Row"), null, 
     null, new IDVariant(panel.iGuid));
  MainFrm.DTTObj.Add(new IDVariant("form_tools_before_delete_Row fired").stringValue(), 
     new IDVariant(255).intValue(), new IDVariant(2).intValue());
  v_STOPNEXTPROC = v_IDF.GetTag(new IDVariant("stopNextProcess"));
  if(!v_STOPNEXTPROC.booleanValue())
  {
            v_DOC = panel.pDocument();
            if(v_DOC != null)
            {
               // Validate is called with reason 2; a document that fails is not deleted, and its
               // errors are shown on the panel instead.
               v_OK = new IDVariant(v_DOC.Validate(new IDVariant(2).intValue()));
               if((v_OK.booleanValue()))
               {
                  v_DELETEMESSAG = Translator.translateDeleteMessage(MainFrm, IMDB);
                  v_ANSWER = new IDVariant(MainFrm.MessageConfirm(v_DELETEMESSAG));
                  // Only an answer equal to -1 deletes: the document is flagged deleted and
                  // SaveToDB writes that change; any other answer leaves it untouched.
                  if(v_ANSWER.compareTo(new IDVariant(-1), true) == 0)
                  {
                     v_DOC.set_Deleted(new IDVariant(-1).booleanValue());
                     v_DOC.SaveToDB();
                  }
               }
               else
               {
                  // All four error modes are set to 1 before DumpDOErrors, and the errors are
                  // cleared afterwards so they do not stay on the document.
                  panel.EditInsErrorMode = new IDVariant(1).intValue();
                  panel.EditUpdErrorMode = new IDVariant(1).intValue();
                  panel.FinalInsErrorMode = new IDVariant(1).intValue();
                  panel.FinalUpdErrorMode = new IDVariant(1).intValue();
                  panel.DumpDOErrors(v_DOC);
                  v_DOC.ClearErrors(false);
               }
         } 
      } 
   v_IDF.SetTag(new IDVariant("stopNextProcess"), new IDVariant(0));
   v_IDF.SendMessage(new IDVariant("form_tools_after_delete_Row"), null, 
      null, new IDVariant(panel.iGuid));
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "deleteRow", _e); 
        return(-1);
    }
  }
  /**
   * Copies the panel's current document, with the same before, veto and after sequence and the
   * panel GUID in both messages; nothing is copied when the panel has no current document.
   */
  public static int duplicateRow(IDPanel panel, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  WebForm v_IDF=null;
  IDVariant v_STOPNEXTPROC=null;
  IDDocument v_DOC=null;
  IDCollection v_PANELCOLLECT=null;
  IDDocument v_DUPLICATEDOC=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  v_IDF = panel.Parent;
  v_IDF.SendMessage(new IDVariant("form_tools_before_duplicate_Row"), null, 
     null, new IDVariant(panel.iGuid));
  v_STOPNEXTPROC = v_IDF.GetTag(new IDVariant("stopNextProcess"));
  if(!v_STOPNEXTPROC.booleanValue())
  {
            v_DOC = panel.pDocument();
            if(v_DOC != null)
            {
               v_PANELCOLLECT = v_DOC.ParentCollection();
               DevTools.temporaryWorkaround(new IDVariant("in java, inde 22.0, the optional parametres (CopyPrivate and CopyObject) of the duplicate method must be passed or it does not work, it should be fixed in inde, when fixed we can removed the optional parameters, we can assume it will be fixed in 23.0"), 
                  new IDVariant("23.0"), new IDVariant(""), 
                  new IDVariant(""), MainFrm, IMDB);

               // The copy goes into the source's own parent collection, and the three flags are
               // passed as true, false and false.
               v_DUPLICATEDOC = v_DOC.Duplicate(new IDVariant(0).intValue(), v_PANELCOLLECT, new IDVariant(-1).booleanValue(), new IDVariant(0).booleanValue(), 
                  new IDVariant(0).booleanValue());
         } 
      } 
   v_IDF.SetTag(new IDVariant("stopNextProcess"), new IDVariant(0));
   v_IDF.SendMessage(new IDVariant("form_tools_after_duplicate_Row"), null, 
      null, new IDVariant(panel.iGuid));
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "duplicateRow", _e); 
        return(-1);
    }
  }

  /**
   * Starts from createDefaultParameters, sets formType to TYPE_FORM_WITH_LIST_ONLY, lets
   * otherParemeters override any key and then runs prepareFormType; prepareTypeFormWithDetailOnly
   * and prepareRegistryForm differ only in the type they set.
   */
  public static int prepareTypeFormWithListOnly(WebForm form, 
                                         ACommand commandSet, 
                                         IDPanel mainPanel, 
                                         IDVariant rowButtonVisualStyle, 
                                         IDMap otherParemeters, 
                                         MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  IDMap v_INPUTPARAMET=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  v_INPUTPARAMET = createDefaultParameters(form, commandSet, mainPanel, 
     rowButtonVisualStyle, MainFrm, IMDB);
  v_INPUTPARAMET.set_Value(new IDVariant("formType"), new IDVariant("TYPE_FORM_WITH_LIST_ONLY"));
  // The type is set before the merge, so an otherParemeters entry named formType overrides it.
  if(otherParemeters != null)
            v_INPUTPARAMET = mergeInputParameters(v_INPUTPARAMET, otherParemeters, 
               MainFrm, IMDB);
   prepareFormType(v_INPUTPARAMET, MainFrm, IMDB);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "prepareTypeFormWithListOnly", _e); 
        return(-1);
    }
  }
  /**
   * Same flow with formType TYPE_FORM_WITH_DETAIL_ONLY, which also makes Back unload the form
   * instead of switching the layout.
   */
  public static int prepareTypeFormWithDetailOnly(WebForm form, 
                                           ACommand commandSet, 
                                           IDPanel mainPanel, 
                                           IDVariant rowButtonVisualStyle, 
                                           IDMap otherParemeters, 
                                           MyWebEntryPoint MainFrm, 
                                           IMDBObj IMDB)
  {
  IDMap v_INPUTPARAMET=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  v_INPUTPARAMET = createDefaultParameters(form, commandSet, mainPanel, 
     rowButtonVisualStyle, MainFrm, IMDB);
  v_INPUTPARAMET.set_Value(new IDVariant("formType"), new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY"));
  if(otherParemeters != null)
            v_INPUTPARAMET = mergeInputParameters(v_INPUTPARAMET, otherParemeters, 
               MainFrm, IMDB);
   prepareFormType(v_INPUTPARAMET, MainFrm, IMDB);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "prepareTypeFormWithDetailOnly", _e); 
        return(-1);
    }
  }
  /**
   * Same flow with formType REGISTRY_FORM, which locks the main panel.
   */
  public static int prepareRegistryForm(WebForm form, ACommand commandSet, 
                                 IDPanel mainPanel, 
                                 IDVariant rowButtonVisualStyle, 
                                 IDMap otherParemeters, 
                                 MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  IDMap v_INPUTPARAMET=null;
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  v_INPUTPARAMET = createDefaultParameters(form, commandSet, mainPanel, 
     rowButtonVisualStyle, MainFrm, IMDB);
  v_INPUTPARAMET.set_Value(new IDVariant("formType"), new IDVariant("REGISTRY_FORM"));
  if(otherParemeters != null)
            v_INPUTPARAMET = mergeInputParameters(v_INPUTPARAMET, otherParemeters, 
               MainFrm, IMDB);
   prepareFormType(v_INPUTPARAMET, MainFrm, IMDB);
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "prepareRegistryForm", _e); 
        return(-1);
    }
  }
  /**
   * Writes every key of extraParameters into mainParameters itself and returns that same map, so
   * the defaults map is changed in place; a key present in both takes the extra value, so
   * showSaveCommand 0 among the extras turns off the Save command.
   */
  public static IDMap mergeInputParameters(IDMap mainParameters, 
                                    IDMap extraParameters, 
                                    MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDMap v_MERGEDPARAME=null;
  v_MERGEDPARAME = mainParameters;
  IDArray v_IDA=null;
  v_IDA = extraParameters.GetKeys();
  for(IDVariant I = new IDVariant(0, 1); I.compareTo(new IDVariant(v_IDA.Size()), true) < 0; I = IDL.Add(I, new IDVariant(1)))
  {
            IDVariant v_KEY=null;
            v_KEY = v_IDA.get_Value(I);
            IDVariant v_VALUE=null;
            v_VALUE = extraParameters.get_Value(v_KEY);
            v_MERGEDPARAME.set_Value(v_KEY, v_VALUE);
      
   } 
return v_MERGEDPARAME;
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "mergeInputParameters", _e); 
        return(null);
    }
  }
  /**
   * Takes the text that the SH call with count 2 returns and removes '_' plus the panel GUID,
   * which comes from the same call with count 1, from it.
   */
  public static IDVariant getFormGUID(IDVariant commandCode, 
                               MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDVariant v_PANELGUID=null;
  v_PANELGUID = SH.rightUpToDelimiter(commandCode, new IDVariant("_"), new IDVariant(1), 
     MainFrm, IMDB);
   IDVariant v_FORANDPANGUI=null;
  v_FORANDPANGUI = SH.rightUpToDelimiter(commandCode, new IDVariant("_"), new IDVariant(2), 
     MainFrm, IMDB);
   IDVariant v_FORMGUID=null;
  v_FORMGUID = IDL.Replace(v_FORANDPANGUI, IDL.Add(new IDVariant("_"), v_PANELGUID), new IDVariant(""));
return v_FORMGUID;
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "getFormGUID", _e); 
        return(new IDVariant());
    }
  }
  /**
   * Uses the same SH call with count 1 as getFormGUID, so the panel GUID and the form GUID are
   * derived from the code in the same way.
   */
  public static IDVariant getPanelGUID(IDVariant commandCode, 
                                MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDVariant v_PANELGUID=null;
  v_PANELGUID = SH.rightUpToDelimiter(commandCode, new IDVariant("_"), new IDVariant(1), 
     MainFrm, IMDB);
return v_PANELGUID;
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "getPanelGUID", _e); 
        return(new IDVariant());
    }
  }
  /**
   * Returns what SH.LeftUpToDelimiter gives for '_' with count 1; broadcastCommand appends '_' to
   * it before sending the message.
   */
  public static IDVariant getCommand(IDVariant commandCode, MyWebEntryPoint MainFrm, 
                              IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDVariant v_COMMAND=null;
  v_COMMAND = SH.LeftUpToDelimiter(commandCode, new IDVariant("_"), new IDVariant(1), MainFrm, IMDB);
return(v_COMMAND);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "getCommand", _e); 
        return(new IDVariant());
    }
  }
  /**
   * Turns on every command and both row buttons and fills the captions with already translated
   * words, so the command builders use these captions as given instead of translating again;
   * returns null after reporting an error.
   */
  private static IDMap createDefaultParameters(WebForm form, ACommand commandSet, 
                                        IDPanel mainPanel, 
                                        IDVariant rowButtonVisualStyle, 
                                        MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  IDMap v_INPUTPARAMS=null;
  v_INPUTPARAMS = new IDMap();
  v_INPUTPARAMS.set_Object(new IDVariant("form"), form);
  v_INPUTPARAMS.set_Object(new IDVariant("commandSet"), commandSet);
  v_INPUTPARAMS.set_Object(new IDVariant("mainPanel"), mainPanel);
  v_INPUTPARAMS.set_Value(new IDVariant("rowButtonVisualStyle"), rowButtonVisualStyle);
  v_INPUTPARAMS.set_Value(new IDVariant("showDeleteRowButton"), new IDVariant(-1));
  v_INPUTPARAMS.set_Value(new IDVariant("showDuplicateRowButton"), new IDVariant(-1));
  v_INPUTPARAMS.set_Value(new IDVariant("showAddCommand"), new IDVariant(-1));
  v_INPUTPARAMS.set_Value(new IDVariant("showBackCommand"), new IDVariant(-1));
  v_INPUTPARAMS.set_Value(new IDVariant("showRefreshCommand"), new IDVariant(-1));
  v_INPUTPARAMS.set_Value(new IDVariant("showSaveCommand"), new IDVariant(-1));
  v_INPUTPARAMS.set_Value(new IDVariant("customAddCaption"), Translator.translate(new IDVariant("Add"), MainFrm, IMDB));
  v_INPUTPARAMS.set_Value(new IDVariant("customBackCaption"), Translator.translate(new IDVariant("Back"), MainFrm, IMDB));
  v_INPUTPARAMS.set_Value(new IDVariant("customRefreshCaption"), Translator.translate(new IDVariant("Refresh"), MainFrm, IMDB));
  v_INPUTPARAMS.set_Value(new IDVariant("customSaveCaption"), Translator.translate(new IDVariant("Save"), MainFrm, IMDB));
return v_INPUTPARAMS;
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "createDefaultParameters", _e); 
        return(null);
    }
  }
  /**
   * Dispatches on type to the three prepare entry points; TYPE_FORM, SUBFORM and any other value
   * do nothing, and 0 is still returned.
   */
  public static int prepareForm(IDVariant type, WebForm form, 
                         ACommand commandSet, IDPanel mainPanel, 
                         IDVariant rowButtonVisualStyle, 
                         IDMap otherParemeters, 
                         MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
  StringBuffer FuncQParms = new StringBuffer();
  int TransCount=0;
  int ReturnStatus = 0;
  try {
  TransCount=0;
  switch(1)
  {
  default:

   if(type.equals(new IDVariant("REGISTRY_FORM")))
            prepareRegistryForm(form, commandSet, mainPanel, rowButtonVisualStyle, 
               otherParemeters, MainFrm, IMDB);
   else if(type.equals(new IDVariant("TYPE_FORM_WITH_LIST_ONLY")))
            prepareTypeFormWithListOnly(form, commandSet, mainPanel, rowButtonVisualStyle, 
               otherParemeters, MainFrm, IMDB);
   else if(type.equals(new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY")))
         prepareTypeFormWithDetailOnly(form, commandSet, mainPanel, rowButtonVisualStyle, 
            otherParemeters, MainFrm, IMDB);
      break;
   }
return(0);
 }
    catch(Exception _e)
    {
        MainFrm.ErrObj.ProcError("FormTools", "prepareForm", _e); 
        return(-1);
    }
  }
}
