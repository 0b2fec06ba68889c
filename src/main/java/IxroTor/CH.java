/*
 * A document type with no properties or collections of its own, built on IDDocument. SetMainFrm
 * binds an instance to a web entry point and an in-memory database. It allocates variable storage
 * once, then pushes the frame and database into each collection before the base class receives
 * them. The getters then read state held by that frame, such as the modified list and the schema
 * cache. All instances share one lazily built metadata object, and the static CreateCH factory
 * either constructs directly or delegates to the application once SetClassName is set. Two static
 * helpers deduplicate an IDCollection and test it for a DocID.
 */
package IxroTor;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

public class CH extends IDDocument
{
  /**
   * Set only by the first SetMainFrm call that finds it null; later calls never replace it.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * When null, CreateCH constructs this class directly; otherwise the name is resolved through the
   * application or a component.
   */
  private static String ClassName = null;

  /**
   * The variable array is sized as MAX_VARS + BASE_VARS, which here is zero slots.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  /**
   * Built once by GetDOMD_CH and shared by every instance.
   */
  private static DOMDObj MDOCH;


  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CH()
  {
  }

  public CH(MyWebEntryPoint w, IMDBObj imdb)
  {
    // A null frame leaves the instance unbound, so the frame-dependent getters return null until
    // SetMainFrm is called.
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The database is replaced only by a larger one. For example, a first call with a database of
    // size 5 binds it; a later call with size 3 is ignored, while one with size 8 replaces it and
    // repeats the propagation.
    boolean IMDBChanged = (imdb != null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
    if ((MainFrm==null) || IMDBChanged)
    {
      if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
      // On the first binding this is assigned even when imdb is null, because MainFrm being null
      // alone opens this branch.
      IMDB = (IMDBObj) imdb;
      // Guarded so that repeated bindings do not discard values already stored.
      if (aVars==null)
      {
        // Allocate the variable storage and let the metadata initialize it
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }

      // Propagate the main frame and the IMDB to every collection
      DOMDObj MD = GetMD();
      // Collection indexes run from 1 to GetNumColl inclusive.
      for (int i=1; i<=MD.GetNumColl(); i++)
      {
        com.progamma.doc.IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }

      // The base class is told only when this branch runs, so it sees the same bindings as the
      // collections.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }


  public com.progamma.doc.IDDocHelper GetDocHelper()
  {
    if (MainFrm!=null)
      return MainFrm.DocHelper;
    else
      return null;
  }

  public Object GetIMDB()
  {
    return IMDB;
  }

  public void RefreshUI()
  {
    if (MainFrm!=null) MainFrm.set_RefreshUI(true);
  }

  public java.util.LinkedList GetModifiedList()
  {
    if (MainFrm!=null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }

  public java.util.HashMap GetSchemaCache()
  {
    if (MainFrm!=null)
      return MainFrm.SchemaCache;
    else
      return null;
  }

  public com.progamma.IDConnection GetDBObj(boolean Open)
  {
    return super.GetDBObj(Open);
  }

  /**
   * Synchronized so that concurrent first callers build and publish a single instance; every later
   * call returns the cached object.
   */
  public synchronized static DOMDObj GetDOMD_CH()
  {
    if (MDOCH!=null) return MDOCH;

    MDOCH = new DOMDObj();
    MDOCH.ObjTag = "CH";
    MDOCH.ObjGUID = "60D804F8-1BC7-40B9-BD5C-78C4E8FA01BA";
    MDOCH.UIName = "CH";
    MDOCH.Services = 0;
    MDOCH.BaseProps = 0;
    MDOCH.BaseOtherProps = 0;
    MDOCH.BaseColls = 0;

    // Zero properties, other properties and collections, so index-based access has nothing of its
    // own to reach.
    MDOCH.SetNumProp(0);
    MDOCH.SetNumOtherProp(0);
    MDOCH.SetNumColl(0);

    return MDOCH;
  }

  public DOMDObj GetMD ()
  {
    DOMDObj md = GetDOMD_CH();
    // Runs on every call, using whatever frame is bound at that moment, which may be null.
    com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public DOMDObj GetMD (String ClassName)
  {
    try
    {
      // Any exception is logged to standard error and turned into a null result.
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception e)
    {
      System.err.println("[CH.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // The frame is asked only when the local factory returns null. If both fail, the following
      // call on null throws and is caught, so the method returns null.
      if ((d==null) && (MainFrm!=null)) d = MainFrm.CreateDocument(ClassName);

      // The new document inherits this document's frame and database.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch (Exception e)
    {
      System.err.println("[CH.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  public void InitDefaults ()
  {
    super.InitDefaults();

  }

  public void Init () throws Exception
  {
    InitDefaults();
    // Defaults are set before the shared initializer runs.
    com.progamma.doc.MDOInit.Init(this);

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

  public com.progamma.doc.IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment)
  {
    // nothing to do (this is definition only), Override it in sub-class if you
    // need to change it
  }

  public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, com.progamma.doc.IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText = new String[6];
    if (SqlText[0]==null)
    {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }

    // reconstruct SQL statement from its parts
    StringBuffer SQL = new StringBuffer();

    for (int i = 0; i<6; i++)
      if (SqlText[i]!=null)
      {
        SQL.append(SqlText[i]);
        // Only the third part receives the extra condition from OnSQLQuery. An empty part is
        // followed by " where ", and a non-empty one by " and ", before the condition is appended.
        if (i==2) // modify statement: basically add "Where" depending on condition specified in statement
        {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length()>0)
          {
            if (SqlText[i].length()==0)
              SQL.append(" where ");
            else
              SQL.append(" and ");
            SQL.append( AddWC );
          }
        }
      }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Reason, IDVariant bError)
  {
    com.progamma.doc.MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx)
  {
    return "";
  }

  public static CH CreateCH()
  {
    return CreateCH(null, null);
  }

  public static CH CreateCH(Object mainfrm, Object imdb)
  {
    return CreateCH(mainfrm, imdb, null);
  }

  public static CH CreateCH(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    CH newobj=null;
    // With no factory name set, mainfrmCF is ignored and the frame and database are cast straight
    // to their concrete types.
    if (ClassName==null)
      newobj = new CH((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    else
    {
      // The second frame is used only when the first is null; with neither, the factory returns
      // null.
      if (mainfrm==null) mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        // A plain name is created by the application. A dotted name such as "Comp.Sub.X" splits at
        // the last dot, so component "Comp.Sub" creates "X".
        if (ClassName.lastIndexOf('.')==-1)
          newobj = (CH)app.CreateDocument(ClassName);
        else
        {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null)
            newobj = (CH)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          else
          {
            // A missing component is logged with the class name, and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateCH", "Can't find component "+CompNameSpace+" while handling CH class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  public static synchronized void SetClassName(String cn)
  {
    ClassName = cn;
  }

  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_CH();

    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // The metadata is shared, so writes to a property's concept are serialized on that property
    // object.
    synchronized(MPR)
    { MPR.Concept = Concept.stringValue(); }
  }

  public WebForm Show(int OpenAs)
  {
	DOMDObj MD = GetMD();
	IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may replace the form name, and an empty result means no form is opened.
    OnShow(ClassName);
    if (ClassName.stringValue().length()>0)
    {
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    else
      return null;
  }

  public static boolean IsMyInstance(Object obj)
  {
    return (obj instanceof CH);
  }

  public static String GetClassName(boolean FullName)
  {
    // With FullName false, the package and its dot are stripped only when Glb.ClassWithPackage
    // reports true. For example, "IxroTor.CH" becomes "CH".
    return (FullName) ? CH.class.getName() :
                        (com.progamma.is.Glb.ClassWithPackage(CH.class)? CH.class.getName().substring(CH.class.getPackage().getName().length()+1) :
                                                                                   CH.class.getName());
  }

public static IDCollection computeIDCollectionWithoutDuplicates (IDCollection inputCollection ,MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
int TransCount = 0;
int ReturnStatus = 0;
IDCollection v_CLEANECOLLEC206 = null;

  StringBuffer ComputeIDCollectionWithoutDuplicates ;
  ComputeIDCollectionWithoutDuplicates = new StringBuffer() ;

  try
  {
    TransCount = 0 ;

    // Warn when the collection is large, the duplicate search is not optimized
    if (new IDVariant(inputCollection.Count()).compareTo(new IDVariant(1000L),true) > 0)
    {
      // The check is strictly greater than 1000, so a collection of 1000 gets no warning and one
      // of 1001 does.
      DevTools.ToBeReviewed(new IDVariant("findDocuments is very heavy, we should sort the collection  by docId and rely on 'next != current' to find duplicates"),MainFrm,IMDB);

      MainFrm.DTTObj.Add(new IDVariant("compute IDCollection Without Duplicates is not (yet) optimized, it is advised not to use it on large collections").stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
    }

    // Work on a copy of the input collection
    v_CLEANECOLLEC206 = null ;
    v_CLEANECOLLEC206 = new IDCollection();

    // The result is a separate collection, so flagging and purging act on it rather than on
    // inputCollection's list.
    v_CLEANECOLLEC206.AddAll(inputCollection,new IDVariant(0L).booleanValue() /* ByRef or Value */);

    // Loop over the copy and flag documents that occur more than once
    java.util.ListIterator L3 = v_CLEANECOLLEC206.GetLoopCollection().listIterator();
    while (L3.hasNext())
    {
      IDDocument C3_CLEANECOLLEC205 = (IDDocument)L3.next();

      IDCollection v_DUPLICATES205 = null ;

      // For example, with A, B and A2 matching A: at A the matches are [A, A2], so A2 is flagged;
      // B has a single match and is skipped; at A2, A2 is flagged again. Purging leaves A and B.
      v_DUPLICATES205 = v_CLEANECOLLEC206.FindDocs(C3_CLEANECOLLEC205);

      if (new IDVariant(v_DUPLICATES205.Count()).compareTo(new IDVariant(1L),true) > 0)
      {
        IDVariant v_COUNTER = new IDVariant(0,1);

        // Loop over the matches found for the current document
        java.util.ListIterator L5 = v_DUPLICATES205.GetLoopCollection().listIterator();
        while (L5.hasNext())
        {
          IDDocument C5_DUPLICATES204 = (IDDocument)L5.next();

          IDVariant v_ISTHEFIRSONE = null ;
          // The counter starts at zero for each duplicated document, so only the first match stays
          // unflagged; every later match is flagged.
          v_ISTHEFIRSONE = new IDVariant(v_COUNTER.equals(new IDVariant(0L),true));

          if (v_ISTHEFIRSONE.booleanValue() != true)
          {
            // Each member of a duplicate group sees the whole group in the same order, so the
            // first copy is kept and the others are deleted.
            C5_DUPLICATES204.set_Deleted(new IDVariant(-1L).booleanValue() /* ByRef or Value */);
          }

          v_COUNTER =  IDL.Add(v_COUNTER,new IDVariant(1L));
        }
      }
    }

    // Remove the flagged documents
    v_CLEANECOLLEC206.PurgeDeleted();

    return v_CLEANECOLLEC206;
  }
  catch (Exception _e)
  {
    // Any failure is reported through the frame's error object, and the caller receives null
    // instead of a partial collection.
    MainFrm.ErrObj.ProcError("CH", "computeIDCollectionWithoutDuplicates", _e);
    return null;
  }
}

public static boolean idCollectionAlreadyContainsDocument (IDCollection inputCollection ,IDDocument documentToFind ,MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
int TransCount = 0;
int ReturnStatus = 0;
IDVariant v_FOUND = null;

  StringBuffer IdCollectionAlreadyContainsDocument ;
  IdCollectionAlreadyContainsDocument = new StringBuffer() ;

  try
  {
    TransCount = 0 ;

    // An empty collection cannot contain the document
    if (new IDVariant(inputCollection.Count()).equals(new IDVariant(0L),true))
    {
      // The empty case is logged before returning false.
      MainFrm.DTTObj.Add(new IDVariant("An empty collection cannot contain a document").stringValue(),new IDVariant(999L).intValue(),new IDVariant(2L).intValue());

      return new IDVariant(0L).booleanValue();
    }

    v_FOUND = new IDVariant(0,1);

    // Look for a document with the same DocID
    java.util.ListIterator L4 = inputCollection.GetLoopCollection().listIterator();
    while (L4.hasNext())
    {
      IDDocument C4_INPUTCOLLECT = (IDDocument)L4.next();

      // Documents match by DocID alone, and the loop stops at the first match.
      if (C4_INPUTCOLLECT.DocID().equals(documentToFind.DocID(),true) == true)
      {
        v_FOUND = new IDVariant(-1L);

        break;
      }
    }

    return v_FOUND.booleanValue();
  }
  catch (Exception _e)
  {
    // Errors, including a null collection, are reported and yield false.
    MainFrm.ErrObj.ProcError("CH", "idCollectionAlreadyContainsDocument", _e);
    return false;
  }
}


}
