/*
 * Builds and sends an HTML email as a framework document. Callers add recipients, attachments and
 * EmailContent items, set the subject, signature and footer flags, and then call Send. Send stops
 * if any address rejected by checkEmailAddress was recorded in WRONADDRPASS. Otherwise it
 * configures MAILER from the SMTP settings held in EMAMESBASCON, builds BODY by wrapping the
 * joined content HTML in a fixed table layout, and copies recipients, subject, body and
 * attachments into MAILER. A static metadata object, built on first use, describes sixteen
 * properties and one collection, and the index switches in GetOtherPropByIndex,
 * SetOtherPropByIndex and GetCollByIndex must stay aligned with it.
 */
package IxroTor;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDMailer;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.StringTokenizer;
import com.progamma.VBFiles;
import com.progamma.doc.DOMDColl;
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
import java.util.ListIterator;

public class EmailMessage extends IDDocument {
  
  /**
   * Main frame stored by the first SetMainFrm call that passes one; later calls never replace it.
   * Methods assume it is set, because even their catch blocks report through its ErrObj.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * Database object, replaced by SetMainFrm only when none is held yet or the new one reports a
   * larger DBSize.
   */
  private IMDBObj IMDB;
  
  /**
   * Class-factory target read by CreateEmailMessage. When it is null the document is constructed
   * directly; a dotted name selects a component by its namespace.
   */
  private static String ClassName = null;
  
  // IDE Generated Code Begin
  public static int EMAILMESSAGE_EMAILCONTENT = 1;
  
  /**
   * These counts offset the variable array size and the collection index. With all of them at
   * zero, aVars gets no slots and EmailContent is collection index 1.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  
  /**
   * Last content HTML produced by getHTMLContent, stored here by computeBody.
   */
  private IDVariant CONTENT = new IDVariant(0, 5);
  /**
   * Complete mail body stored by computeBody and read by setEmailDataToMailer and getBody.
   */
  private IDVariant BODY = new IDVariant(0, 5);
  private IDVariant SUBJECT = new IDVariant(0, 5);
  /**
   * Read by getTemplate to decide whether the footer row is appended; OnInit sets it to -1.
   */
  private IDVariant INCLUDFOOTER = new IDVariant(0, 1);
  private IDVariant SENDBCCTOADM = new IDVariant(0, 1);
  /**
   * Adds the greeting and signer row in getTemplate, and also gates both signerIsSet and
   * greetingIsSet.
   */
  private IDVariant INCLUDSIGNAT = new IDVariant(0, 1);
  private IDVariant GREETING = new IDVariant(0, 5);
  private IDVariant SIGNER = new IDVariant(0, 5);
  /**
   * EmailContent items whose HTML, in collection order, forms the message content.
   */
  private IDCollection EMAILCONTENT = new IDCollection();
  /**
   * Filled by initializeMailer and setEmailDataToMailer during each Send, and handed out as the
   * same reference by getMailer.
   */
  private IDMailer MAILER = new IDMailer();
  /**
   * Must be set through setEMailMessageBasicConfiguration before Send, because initializeMailer,
   * getTemplate and getFooter all read from it.
   */
  private EmailMessageBasicConfiguration EMAMESBASCON = null;
  /**
   * File paths accepted by addAttachment and passed to MAILER when the mail is assembled.
   */
  private IDArray ATTAFILENAME = new IDArray();
  private IDArray CCRECIPIENTS = new IDArray();
  private IDArray BCCRECIPIENT = new IDArray();
  private IDArray TORECIPIENTS = new IDArray();
  /**
   * Addresses that failed checkEmailAddress. Any entry here makes Send return -1 without sending
   * anything.
   */
  private IDArray WRONADDRPASS = new IDArray();
  
  // IDE Generated Code End
  
  public static void ImdbInit(IMDBObj IMDB) {
  }
  
  // Constructors Begin
  public EmailMessage() {
    super();
  }
  
  public EmailMessage(MyWebEntryPoint w, IMDBObj imdb) {
    super();
    if ((w != null)) {
      SetMainFrm(w, imdb);
    }
  }
  
  // Constructors End
  
  @Override
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // True when a database object is passed and either none is held or the new one is larger.
    // Example: held DBSize 3 and passed DBSize 5 gives true; passed DBSize 3 gives false.
    boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize())));
    
    // Work happens only on the first call or on a database change; otherwise the call does
    // nothing, including the super call.
    if (((MainFrm == null) || IMDBChanged)) {
      if ((MainFrm == null)) {
        MainFrm = (MyWebEntryPoint) mainfrm;
      }
      IMDB = (IMDBObj) imdb;
      
      // The variant array and MyMDOInit.Initialize run only once, while aVars is still null, so
      // later database changes do not repeat them.
      if ((aVars == null)) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Every collection described in the metadata gets the same frame and database object.
      // Collection indexes start at 1.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // The base class is informed last, after the local fields and collections have been set.
      super.SetMainFrm(mainfrm, imdb);
    }
  }
  
  public Object GetMainFrm() {
    return MainFrm;
  }
  
  /**
   * Returns null until a frame is set, as GetModifiedList and GetSchemaCache also do.
   */
  public IDDocHelper GetDocHelper() {
    if ((MainFrm != null)) {
      return MainFrm.DocHelper;
    } else {
      return null;
    }
  }
  
  public Object GetIMDB() {
    return IMDB;
  }
  
  /**
   * Only raises the frame's refresh flag, and does nothing before SetMainFrm.
   */
  public void RefreshUI() {
    if ((MainFrm != null)) {
      MainFrm.set_RefreshUI(true);
    }
  }
  
  public LinkedList GetModifiedList() {
    if ((MainFrm != null)) {
      return MainFrm.DOModifiedList;
    } else {
      return null;
    }
  }
  
  public HashMap GetSchemaCache() {
    if ((MainFrm != null)) {
      return MainFrm.SchemaCache;
    } else {
      return null;
    }
  }
  
  @Override
  public IDConnection GetDBObj(boolean Open) {
    return super.GetDBObj(Open);
  }
  
  // Private Static DOMDObj
  private static DOMDObj MDOEmailMessage;
  
  // Accessing Metadata static structure
  public static synchronized DOMDObj GetDOMD_EmailMessage() {
    DOMDProp MDP;
    DOMDColl MDC;
    
    // Metadata is built once and kept in a static field. The method is synchronized, so concurrent
    // first calls build a single instance that all documents share.
    if ((MDOEmailMessage != null)) {
      return MDOEmailMessage;
    } else {
      // Create a new static MDO for EmailMessage class
      MDOEmailMessage = new DOMDObj();
      MDOEmailMessage.ObjTag = "EmailMessage";
      MDOEmailMessage.ObjGUID = "3634B015-F4A0-40D7-975F-E7663382C921";
      MDOEmailMessage.UIName = "Email Message";
      MDOEmailMessage.Services = 0;
      MDOEmailMessage.BaseProps = 0;
      MDOEmailMessage.BaseOtherProps = 0;
      MDOEmailMessage.BaseColls = 0;
      
      // Set Property Array sizes and allocate MetaData structure items
      MDOEmailMessage.SetNumProp(0);
      // Sixteen other properties, indexes 1 to 16, match the cases in GetOtherPropByIndex and
      // SetOtherPropByIndex; adding a property means changing all three places.
      MDOEmailMessage.SetNumOtherProp(16);
      
      // Create and assign other property MDProps
      // 1 - CONTENT
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(1, MDP);
      MDP.Index = 1;
      MDP.ObjTag = "CONTENT";
      MDP.Name = "Content";
      MDP.UIName = "Content";
      MDP.GUID = "CEFD9EAE-5C61-4528-8E21-FDC650FB7E4B";
      MDP.Visible = true;
      MDP.DataType = 5;
      MDP.MaxLength = 50;
      MDP.vScale = 0;
      
        // Every property defined below is marked Private in the same way.
        MDP.Private=true;
        
      
      // 2 - BODY
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(2, MDP);
      MDP.Index = 2;
      MDP.ObjTag = "BODY";
      MDP.Name = "Body";
      MDP.UIName = "Body";
      MDP.GUID = "D9276094-E9FE-4FEE-93AE-9AE8C4A3675D";
      MDP.Visible = true;
      MDP.DataType = 9;
      MDP.MaxLength = 50;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 3 - SUBJECT
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(3, MDP);
      MDP.Index = 3;
      MDP.ObjTag = "SUBJECT";
      MDP.Name = "Subject";
      MDP.UIName = "Subject";
      MDP.GUID = "AF4667F0-5FFC-4C44-B97C-95E3F9600B79";
      MDP.Visible = true;
      MDP.DataType = 5;
      MDP.MaxLength = 50;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 4 - INCLUDFOOTER
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(4, MDP);
      MDP.Index = 4;
      MDP.ObjTag = "INCLUDFOOTER";
      MDP.Name = "IncludeFooter";
      MDP.UIName = "Include Footer";
      MDP.GUID = "D3D7645E-06B2-4365-A7DE-1B0A145E1238";
      MDP.Visible = true;
      MDP.DataType = 11;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 5 - SENDBCCTOADM
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(5, MDP);
      MDP.Index = 5;
      MDP.ObjTag = "SENDBCCTOADM";
      MDP.Name = "SendBccToAdmin";
      MDP.UIName = "Send Bcc To Admin";
      MDP.GUID = "78A4EFE4-2273-4057-A527-23C56467C370";
      MDP.Visible = true;
      MDP.DataType = 11;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 6 - INCLUDSIGNAT
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(6, MDP);
      MDP.Index = 6;
      MDP.ObjTag = "INCLUDSIGNAT";
      MDP.Name = "IncludeSignature";
      MDP.UIName = "Include Signature";
      MDP.GUID = "7568E31A-19B5-4A57-BECF-585DA69903C2";
      MDP.Visible = true;
      MDP.DataType = 11;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 7 - GREETING
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(7, MDP);
      MDP.Index = 7;
      MDP.ObjTag = "GREETING";
      MDP.Name = "Greeting";
      MDP.UIName = "Greeting";
      MDP.GUID = "9CC3FA8A-5D9B-4016-93D5-004052E42573";
      MDP.Visible = true;
      MDP.DataType = 5;
      MDP.MaxLength = 50;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 8 - SIGNER
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(8, MDP);
      MDP.Index = 8;
      MDP.ObjTag = "SIGNER";
      MDP.Name = "Signer";
      MDP.UIName = "Signer";
      MDP.GUID = "C25F39B2-D843-4199-A2E8-84F8031D478F";
      MDP.Visible = true;
      MDP.DataType = 5;
      MDP.MaxLength = 50;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 9 - EMAILCONTENT
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(9, MDP);
      MDP.Index = 9;
      MDP.ObjTag = "EMAILCONTENT";
      MDP.Name = "EmailContent";
      MDP.UIName = "Email Content";
      MDP.GUID = "F3BAC110-7B1C-45C0-BA4E-FA658367703A";
      // EMAILCONTENT is the only property marked Transient, like its collection entry further
      // down.
      MDP.Transient = true;
      MDP.Visible = true;
      MDP.DataType = 13;
      MDP.DataTypeName = "IDCollection";
      MDP.ChildrenName = "EmailContent";
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 10 - MAILER
      MDP = new DOMDProp();
      // From index 10 on, the properties hold objects rather than scalar variants and are not
      // flagged Visible.
      MDOEmailMessage.SetOtherProp(10, MDP);
      MDP.Index = 10;
      MDP.ObjTag = "MAILER";
      MDP.Name = "Mailer";
      MDP.UIName = "Mailer";
      MDP.GUID = "2833D091-42F2-4B5D-8958-626D4DD5B663";
      MDP.DataType = 13;
      MDP.DataTypeName = "IDMailer";
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 11 - EMAMESBASCON
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(11, MDP);
      MDP.Index = 11;
      MDP.ObjTag = "EMAMESBASCON";
      MDP.Name = "EmailMessageBasicConfiguration";
      MDP.UIName = "Email Message Basic Configuration";
      MDP.GUID = "2DF1F0A6-0A4F-4D6A-BAB4-AC5FED73AD86";
      MDP.DataType = 13;
      MDP.DataTypeName = "EmailMessageBasicConfiguration";
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 12 - ATTAFILENAME
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(12, MDP);
      MDP.Index = 12;
      MDP.ObjTag = "ATTAFILENAME";
      MDP.Name = "AttachmentsFileNames";
      MDP.UIName = "Attachments File Names";
      MDP.GUID = "8C6F2E8A-46CB-43DE-9591-61DD5AB767E1";
      MDP.DataType = 13;
      MDP.DataTypeName = "IDArray";
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 13 - CCRECIPIENTS
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(13, MDP);
      MDP.Index = 13;
      MDP.ObjTag = "CCRECIPIENTS";
      MDP.Name = "CCRecipients";
      MDP.UIName = "CC Recipients";
      MDP.GUID = "873C0CA9-80A7-45E0-ACD5-A95E356D9CB3";
      MDP.DataType = 13;
      MDP.DataTypeName = "IDArray";
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 14 - BCCRECIPIENT
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(14, MDP);
      MDP.Index = 14;
      MDP.ObjTag = "BCCRECIPIENT";
      MDP.Name = "BCCRecipients";
      MDP.UIName = "BCC Recipients";
      MDP.GUID = "3874AD83-D8AD-45E2-AC4D-93DB1EAFD9FB";
      MDP.DataType = 13;
      MDP.DataTypeName = "IDArray";
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 15 - TORECIPIENTS
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(15, MDP);
      MDP.Index = 15;
      MDP.ObjTag = "TORECIPIENTS";
      MDP.Name = "ToRecipients";
      MDP.UIName = "To Recipients";
      MDP.GUID = "262F4457-5EBB-4FA1-B29F-760EE59D7442";
      MDP.DataType = 13;
      MDP.DataTypeName = "IDArray";
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // 16 - WRONADDRPASS
      MDP = new DOMDProp();
      MDOEmailMessage.SetOtherProp(16, MDP);
      MDP.Index = 16;
      MDP.ObjTag = "WRONADDRPASS";
      MDP.Name = "WrongAddressesPassed";
      MDP.UIName = "Wrong Addresses Passed";
      MDP.GUID = "5DB8FBBD-BC6F-4804-917C-644697B677FD";
      MDP.DataType = 13;
      MDP.DataTypeName = "IDArray";
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      
        MDP.Private=true;
        
      
      // Create Collections MetaData
      MDOEmailMessage.SetNumColl(1);
      
      // 1 - EmailContent
      MDC = new DOMDColl();
      // Collection index 1 is the one GetCollByIndex maps to EMAILCONTENT.
      MDOEmailMessage.SetColl(1, MDC);
      MDC.Index = 1;
      MDC.Name = "EmailContent";
      MDC.ChildrenName = "EmailContent";
      MDC.Transient = true;
      MDC.Visible = true;
    }
    
    return MDOEmailMessage;
  }
  
  @Override
  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_EmailMessage();
    // The cached metadata is passed to IOTConnector.InitMetadata with the current frame on every
    // call, even when it was already built.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  
  public DOMDObj GetMD(String ClassName) {
    try {
      // Looks up another class's metadata by name. Any exception is printed to standard error, and
      // null is returned.
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      System.err.println("[EmailMessage.GetMD] Exception while computing MetaData: " + e);
    }
    
    return null;
  }
  
  public IDDocument CreateDocument(String ClassName) {
    try {
      // MyMDOInit is tried first, and the frame's own factory only when that yields null. The
      // resulting document receives this document's frame and database object.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if ((d == null)) {
        if ((MainFrm != null)) {
          d = MainFrm.CreateDocument(ClassName);
        }
      }
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception e) {
      // Any failure during creation is printed and turned into a null result.
      System.err.println("[EmailMessage.CreateDocument] Exception while creating document: " + e);
    }
    
    return null;
  }
  
  @Override
  public void InitDefaults() {
    super.InitDefaults();
  }
  
  @Override
  public void Init() throws Exception {
    // Defaults are applied first so that MDOInit.Init works on a document that already has its
    // defaults.
    InitDefaults();
    MDOInit.Init(this);
  }
  
  @Override
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    super.SetPropByIndex(Idx, NewValue);
  }
  
  @Override
  public Object GetOtherPropByIndex(int Idx) {
    // Indexes follow the metadata order; anything outside 1 to 16 is left to the base class.
    switch (Idx) {
      case 1:
        return CONTENT;
      case 2:
        return BODY;
      case 3:
        return SUBJECT;
      case 4:
        return INCLUDFOOTER;
      case 5:
        return SENDBCCTOADM;
      case 6:
        return INCLUDSIGNAT;
      case 7:
        return GREETING;
      case 8:
        return SIGNER;
      case 9:
        return EMAILCONTENT;
      case 10:
        return MAILER;
      case 11:
        return EMAMESBASCON;
      case 12:
        return ATTAFILENAME;
      case 13:
        return CCRECIPIENTS;
      case 14:
        return BCCRECIPIENT;
      case 15:
        return TORECIPIENTS;
      case 16:
        return WRONADDRPASS;
    }
    
    return super.GetOtherPropByIndex(Idx);
  }
  
  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    switch (Idx) {
      case 1:
        // Scalar values are wrapped in a new IDVariant, while object-valued indexes keep the
        // passed reference. A value of the wrong type throws ClassCastException at the cast.
        CONTENT = new IDVariant((IDVariant) NewValue);
        break;
      case 2:
        BODY = new IDVariant((IDVariant) NewValue);
        break;
      case 3:
        SUBJECT = new IDVariant((IDVariant) NewValue);
        break;
      case 4:
        INCLUDFOOTER = new IDVariant((IDVariant) NewValue);
        break;
      case 5:
        SENDBCCTOADM = new IDVariant((IDVariant) NewValue);
        break;
      case 6:
        INCLUDSIGNAT = new IDVariant((IDVariant) NewValue);
        break;
      case 7:
        GREETING = new IDVariant((IDVariant) NewValue);
        break;
      case 8:
        SIGNER = new IDVariant((IDVariant) NewValue);
        break;
      case 9:
        EMAILCONTENT = (IDCollection) NewValue;
        break;
      case 10:
        MAILER = (IDMailer) NewValue;
        break;
      case 11:
        EMAMESBASCON = (EmailMessageBasicConfiguration) NewValue;
        break;
      case 12:
        ATTAFILENAME = (IDArray) NewValue;
        break;
      case 13:
        CCRECIPIENTS = (IDArray) NewValue;
        break;
      case 14:
        BCCRECIPIENT = (IDArray) NewValue;
        break;
      case 15:
        TORECIPIENTS = (IDArray) NewValue;
        break;
      case 16:
        WRONADDRPASS = (IDArray) NewValue;
        break;
    }
    
    // The base class is called for every index, including those handled above.
    super.SetOtherPropByIndex(Idx, NewValue);
  }
  
  @Override
  public IDCollection GetCollByIndex(int Idx) {
    // BASE_COLLS is 0, so index 1 returns EMAILCONTENT.
    if (Idx == 1 + BASE_COLLS) {
      return EMAILCONTENT;
    }
    return super.GetCollByIndex(Idx);
  }
  
  // Defines various SQL statement parts used by the getValueSource
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
  }
  
  @Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    String SqlText[] = new String[6];
    if ((SqlText[0] == null)) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < SqlText.length; i++) {
      if ((SqlText[i] == null)) {
        continue;
      }
      SQL.append(SqlText[i]);
      // After slot 2 is appended, OnSQLQuery may return an extra condition. It is joined with
      // where when slot 2 was empty and with and otherwise.
      if ((i == 2)) {
        IDVariant AddWC = new IDVariant();
        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
        if ((AddWC.stringValue().length() > 0)) {
          if ((SqlText[i].length() == 0)) {
            SQL.append(" where ");
          } else {
            SQL.append(" and ");
          }
          SQL.append(AddWC);
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
  
  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }
  
  public String GetDBExpr(int PropIdx) {
    // No property maps to a database expression; every index yields an empty string.
    String result = "";
    
    return result;
  }
  
  public static EmailMessage CreateEmailMessage() {
    // Both shorter overloads end in the three-argument factory, passing null for the arguments
    // they lack.
    return CreateEmailMessage(null, null);
  }
  
  public static EmailMessage CreateEmailMessage(Object mainfrm, Object imdb) {
    return CreateEmailMessage(mainfrm, imdb, null);
  }
  
  public static EmailMessage CreateEmailMessage(Object mainfrm, Object imdb, Object mainfrmCF) {
    EmailMessage newobj = null;
    // Without a registered class name the document is built directly; with a null frame the
    // constructor skips SetMainFrm.
    if ((ClassName == null)) {
      newobj = new EmailMessage((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    } else {
      // mainfrmCF is used only as a fallback frame on the class-factory path.
      if ((mainfrm == null)) {
        mainfrm = mainfrmCF;
      }
      // When no frame is available at all, the factory path returns null.
      if ((mainfrm != null)) {
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        // A name without a dot is created by the application. Otherwise the text before the last
        // dot names the component and the text after it the class; for example, A.B.Msg gives
        // component A.B and class Msg.
        if ((ClassName.lastIndexOf('.') == -1)) {
          newobj = (EmailMessage) app.CreateDocument(ClassName);
        } else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if ((cmp != null)) {
            newobj = (EmailMessage) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          } else {
            // An unknown component is logged together with the class name, and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateEmailMessage", "Can't find component " + CompNameSpace + " while handling EmailMessage class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }
  
  public static synchronized void SetClassName(String cn) {
    // The field is static, so the change affects every later CreateEmailMessage call in the
    // process.
    ClassName = cn;
  }
  
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    // Set concept for all document instances
    DOMDObj MD = GetDOMD_EmailMessage();
    // Changes the shared static metadata, so the concept applies to all instances. The lock is
    // held on the property object only.
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }
  
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may change the form name. An empty name means no form is opened and null is returned.
    OnShow(ClassName);
    if ((ClassName.stringValue().length() > 0)) {
      return WebForm.NewInstance(((WebEntryPoint) GetMainFrm()), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
    } else {
      return null;
    }
  }
  
  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof EmailMessage);
  }
  
  public static String GetClassName(boolean FullName) {
    // Without FullName the package prefix and its dot are removed when the class has a package,
    // e.g. "IxroTor.EmailMessage" becomes "EmailMessage".
    return (FullName ? (EmailMessage.class).getName() : (Glb.ClassWithPackage(EmailMessage.class) ? (EmailMessage.class).getName().substring((EmailMessage.class).getPackage().getName().length()+1) : (EmailMessage.class).getName()));
  }
  
  public int Send() {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      IDArray v_IDA;
      TransCount = 0;
      IDVariant v_WRONGADDRESS=new IDVariant(0, 5);
      {
        IDVariant I; 
        I = new IDVariant(WRONADDRPASS.Size());
        // Any wrong address blocks sending: the addresses are joined into one message for DTTObj
        // and the method returns -1.
        if ((I.compareTo(new IDVariant(0L), true) > 0)) {
          
          for (I = new IDVariant(0, 1); (I.compareTo(new IDVariant(WRONADDRPASS.Size()), true) < 0); I = com.progamma.IDL.Add(I, new IDVariant(1L))) {
            v_WRONGADDRESS = SH.Concat(v_WRONGADDRESS, WRONADDRPASS.get_Value(I), new IDVariant(", "), MainFrm, IMDB);
          }
          // Placeholder |1 in the message receives the joined addresses.
          MainFrm.DTTObj.Add(com.progamma.IDL.FormatMessage(new IDVariant("The following wrong email addresses have been set in EmailMessage: |1; the email will not be sent"), v_WRONGADDRESS).stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
          return -1;
        }
        // Order matters: the mailer is configured first, then the body is built, and only then are
        // recipients, subject and body copied to the mailer, because setEmailDataToMailer reads
        // BODY that computeBody sets. A mailer that cannot be set up is not sent.
        if (initializeMailer() != 0) return -1;
        computeBody();
        if (setEmailDataToMailer() != 0) return -1;
        v_IDA=null;
        v_IDA = new IDArray();
        // The array carries this document to the sending session when delivery is delegated.
        v_IDA.add_Object(this);
        IDVariant v_EMASERSESNAM = null;
        v_EMASERSESNAM = EmailMessageFactory.getEmailSendingServerSessionName(MainFrm, IMDB);
        // The session name is compared with the one returned by EmailMessageFactory. On a match,
        // the already configured MAILER sends directly in this session.
        if (new IDVariant(MainFrm.SessionName).equals(v_EMASERSESNAM, true)) {
          
          MAILER.SendMail();
        } else {
          // Let the sending server session deliver the mail
          IDVariant v_TIMEOUT = null;
          // A timeout value of 10 is passed with the sendMail request. The result is not
          // inspected, so Send returns 0 on either path.
          v_TIMEOUT = new IDVariant(10L);
          new IDVariant(MainFrm.SendSessionMessage(v_EMASERSESNAM.stringValue(), new IDVariant("sendMail").stringValue(), v_TIMEOUT.intValue(), v_IDA));
        }
      }
      
      // Reaching here only means the send was started or delegated.
      return 0;
    } catch (Exception e) {
      // Any exception is reported through ErrObj and turns into -1.
      MainFrm.ErrObj.ProcError("EmailMessage", "Send", e);
      return -1;
    }
  }
  
  public int addContent(EmailContent emailContent) {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      // Items are appended in call order, which is the order getHTMLContent renders them.
      EMAILCONTENT.Add(emailContent);
      return 0;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "addContent", e);
      return -1;
    }
  }
  
  public IDVariant computeBody() {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      IDVariant v_EMAILBODY=new IDVariant(0, 5);
      {
        IDVariant v_TEMPLATE=null;
        // The template already contains the placeholder, so the content lands inside the wrapper
        // table, before the optional signature row.
        v_TEMPLATE = getTemplate();
        CONTENT = getHTMLContent();
        // Example: a template containing ...@CONTENT_PLACEHOLDER@... with two items that render as
        // A and B becomes ...AB....
        v_EMAILBODY = com.progamma.IDL.Replace(v_TEMPLATE, getContentPlaceholder(), CONTENT);
        v_EMAILBODY = SH.RemoveIndentationAndSpacingChars(v_EMAILBODY, new IDVariant(-1L), MainFrm, IMDB);
        // BODY is stored for setEmailDataToMailer and getBody, and the same text is returned.
        BODY = new IDVariant(v_EMAILBODY);
      }
      
      return v_EMAILBODY;
    } catch (Exception e) {
      // If the failure happens before BODY is assigned, BODY keeps its previous value and an empty
      // variant is returned.
      MainFrm.ErrObj.ProcError("EmailMessage", "computeBody", e);
      return new IDVariant();
    }
  }
  
  public int setSubject(IDVariant value) {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      SUBJECT = new IDVariant(value);
      return 0;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "setSubject", e);
      return -1;
    }
  }
  
  public int setFooterVisibilty(IDVariant visible) {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      // The flag is read only when getTemplate runs during Send or computeBody, so it can change
      // at any time before then.
      INCLUDFOOTER = new IDVariant(visible);
      return 0;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "setFooterVisibilty", e);
      return -1;
    }
  }
  
  private IDVariant getTemplate() {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      IDVariant v_MAILTEMPLATE=new IDVariant(0, 5);
      {
        // Pieces are appended in page order: the outer opening, the logo HTML, the wrapper
        // opening, the placeholder, the optional signature, the wrapper closing, the optional
        // footer and the outer closing.
        v_MAILTEMPLATE = getOuterHtml(new IDVariant(0L));
        EmailLogo v_EL;
        v_EL=null;
        // EMAMESBASCON must be set; otherwise this access throws, and the catch block returns an
        // empty template.
        v_EL = EMAMESBASCON.EMAILLOGO;
        v_MAILTEMPLATE = com.progamma.IDL.Add(v_MAILTEMPLATE, v_EL.toHTML());
        v_MAILTEMPLATE = com.progamma.IDL.Add(v_MAILTEMPLATE, getContentWrapperHtml(new IDVariant(0L)));
        v_MAILTEMPLATE = com.progamma.IDL.Add(v_MAILTEMPLATE, getContentPlaceholder());
        // The signature row sits inside the content wrapper table, after the placeholder, so it
        // follows the content.
        if (INCLUDSIGNAT.booleanValue()) {
          
          v_MAILTEMPLATE = com.progamma.IDL.Add(v_MAILTEMPLATE, getStandardSignature());
        }
        v_MAILTEMPLATE = com.progamma.IDL.Add(v_MAILTEMPLATE, getContentWrapperHtml(new IDVariant(1L)));
        if (INCLUDFOOTER.booleanValue()) {
          
          v_MAILTEMPLATE = com.progamma.IDL.Add(v_MAILTEMPLATE, getFooter());
        }
        v_MAILTEMPLATE = com.progamma.IDL.Add(v_MAILTEMPLATE, getOuterHtml(new IDVariant(1L)));
      }
      
      return v_MAILTEMPLATE;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "getTemplate", e);
      return new IDVariant();
    }
  }
  
  private IDVariant getContentPlaceholder() {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      // getTemplate inserts and computeBody replaces the value from this method, so the marker
      // written and the marker searched are the same text.
      return new IDVariant("@CONTENT_PLACEHOLDER@");
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "getContentPlaceholder", e);
      return new IDVariant();
    }
  }
  
  private IDVariant getOuterHtml(IDVariant openingOrClosing) {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      IDVariant v_CALCULATHTML = new IDVariant(0, 5);
      // 0 returns the opening half and 1 the closing half, which together open and close the page,
      // the body and two nested tables. Any other value returns the variant as it was set up
      // before the switch.
      switch (openingOrClosing.intValue()) {
        case 0:
          v_CALCULATHTML = new IDVariant("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" + 
          "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" + 
          "<head>\n" + 
          "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" + 
          "<title>Qsuite</title>\n" + 
          "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>\n" + 
          "</head>\n" + 
          "<body style=\"margin: 0; padding: 0;\">\n" + 
          "    <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"> \n" + 
          "        <tr>\n" + 
          "            <td style=\"padding: 10px 0 30px 0;\">\n" + 
          "                <table align=\"center\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"600\" style=\"border: 1px solid #cccccc; border-collapse: collapse;\">");
          break;
        case 1:
          v_CALCULATHTML = new IDVariant("                </table>\n" + 
          "            </td>\n" + 
          "        </tr>\n" + 
          "    </table>\n" + 
          "</body>\n" + 
          "</html>");
          break;
      }
      
      return v_CALCULATHTML;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "getOuterHtml", e);
      return new IDVariant();
    }
  }
  
  private IDVariant getFooter() {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      {
        IDVariant v_CURRENTYEAR=null;
        // The year is taken from today's date on every call.
        v_CURRENTYEAR = com.progamma.IDL.Year(com.progamma.IDL.Today());
        IDVariant v_COMPCOPYTEXT=null;
        v_COMPCOPYTEXT = com.progamma.IDL.FormatMessage(new IDVariant("&copy;|1 |2"), v_CURRENTYEAR, EMAMESBASCON.getCOPYRIGHTEXT());
        IDVariant v_COPYBACKCOLO=null;
        v_COPYBACKCOLO = EMAMESBASCON.getCOPYBACKCOLO();
        IDVariant v_CALCULATHTML=null;
        
        v_CALCULATHTML = com.progamma.IDL.FormatMessage(new IDVariant("<tr><td style=\"padding: 10px 10px 10px 10px;\" bgcolor=\"|2\"><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><td style=\"color: #ffffff; font-family: Barlow, Arial; font-size: 14px;\" width=\"75%\">|1<br/></td></tr></table></td></tr>"), v_COMPCOPYTEXT, v_COPYBACKCOLO);
        return v_CALCULATHTML;
      }
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "getFooter", e);
      return new IDVariant();
    }
  }
  
  private IDVariant getLogoHtml(IDVariant openingOrClosing) {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      IDVariant v_CALCULATHTML = new IDVariant(0, 5);
      // Uses the same 0 and 1 convention as getOuterHtml, here for a centered header row.
      switch (openingOrClosing.intValue()) {
        case 0:
          v_CALCULATHTML = new IDVariant("<tr>\n" + 
          "                        <td align=\"center\" style=\"padding: 40px 0 30px 0; color: #153643; font-size: 28px; font-weight: bold; font-family: Barlow, Arial;\">");
          break;
        case 1:
          v_CALCULATHTML = new IDVariant("</td>\n" + 
          "                    </tr>");
          break;
      }
      
      return v_CALCULATHTML;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "getLogoHtml", e);
      return new IDVariant();
    }
  }
  
  private IDVariant getContentWrapperHtml(IDVariant openingOrClosing) {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      IDVariant v_CALCULATHTML = new IDVariant(0, 5);
      // The opening half leaves an inner table open; content rows and the signature row go inside
      // it, so the closing half must come after them.
      switch (openingOrClosing.intValue()) {
        case 0:
          v_CALCULATHTML = new IDVariant("                    <tr>\n" + 
          "                        <td bgcolor=\"#ffffff\" style=\"padding: 40px 30px 40px 30px;\">\n" + 
          "                            <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
          break;
        case 1:
          v_CALCULATHTML = new IDVariant("                            </table>\n" + 
          "                        </td>\n" + 
          "                    </tr>");
          break;
      }
      
      return v_CALCULATHTML;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "getContentWrapperHtml", e);
      return new IDVariant();
    }
  }
  
  private IDVariant getImgLogoTag() {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      IDVariant v_FN=null;
      {
        IDVariant v_PATH;
        v_FN = MainFrm.VBFile.FreeFile();
        v_PATH = null;
        // The file path is RealPath followed by a fixed relative path under images/html.
        v_PATH = com.progamma.IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/images/html/qsuitelogo.html"));
        MainFrm.VBFile.OpenForInput(v_PATH, v_FN);
        IDVariant v_IMAGETAG = new IDVariant(0, 5);
        // Only the first line of the file is returned.
        v_IMAGETAG = MainFrm.VBFile.ReadLine(v_FN);
        return v_IMAGETAG;
      }
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "getImgLogoTag", e);
      return new IDVariant();
    }
  }
  
  private IDVariant getStandardSignature() {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      IDVariant v_SIGNATURE=null;
      // The greeting comes first, then a line break and the signer in italics. For example,
      // greeting G and signer S give G<br/><i>S</i>.
      v_SIGNATURE = com.progamma.IDL.FormatMessage(new IDVariant("|1<br/><i>|2</i>"), GREETING, SIGNER);
      IDVariant v_CALCULATHTML=null;
      // The signature becomes one row of the content wrapper table.
      v_CALCULATHTML = com.progamma.IDL.FormatMessage(new IDVariant("<tr>\n" + 
      "                                    <td style=\"padding: 20px 0 30px 0; color: #153643; font-family: Barlow, Arial; font-size: 16px; line-height: 20px;\">\n" + 
      "                                        |1\n" + 
      "                                    </td>\n" + 
      "                                </tr>"), v_SIGNATURE);
      return v_CALCULATHTML;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "getStandardSignature", e);
      return new IDVariant();
    }
  }
  
  private int initializeMailer() {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      SmtpConfiguration v_SC;
      v_SC=null;
      // A missing configuration makes this access throw and the method return -1, which stops Send
      // before anything is built.
      v_SC = EMAMESBASCON.SMTPCONFIGUR;
      // Host, port, user name, password and secure type are passed together, in that order.
      MAILER.SetRelayServer(v_SC.getHOST().stringValue(), v_SC.getPORT().intValue(), v_SC.getUSERNAME().stringValue(), v_SC.getPASSWORD().stringValue(), v_SC.getSECURETYPE().intValue());
      MAILER.AddReplyToAddress(v_SC.getREPLYTO().stringValue());
      // Force UTF-8 encoding
      MAILER._Encoding = new IDVariant("utf-8").stringValue();
      MAILER.Organization = v_SC.getORGANIZATION().stringValue();
      // FromAddress and FromName are taken from the SMTP configuration on every Send, replacing
      // values set earlier through setFromAddress or setFromName.
      MAILER.FromAddress = v_SC.getFROMADDRESS().stringValue();
      MAILER.FromName = v_SC.getFROMNAME().stringValue();
      return 0;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("EmailMessage", "initializeMailer", e);
      return -1;
    }
  }
  
  private int setEmailDataToMailer() {
    StringBuffer ErrorMessage = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0; /* No error */
    try {
      // Code section
      
      TransCount = 0;
      IDVariant v_FIRSTRECIPIE=null;
      v_FIRSTRECIPIE = TORECIPIENTS.get_Value(new IDVariant(0L));
      // Only the first To entry is checked; with it empty, the method reports and returns -1,
      // so Send does not send the mail.
      if (v_FIRSTRECIPIE.equals(new IDVariant(""), true)) {
        
        MainFrm.DTTObj.Add(new IDVariant("No 'To' recipient found, impossible to setEmailDataToMailer").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
        return -1;
      }
      {
        IDVariant T; 
        // Every To entry, including the first, is added in list order. Validation happened earlier
        // in addRecipient, not here.
        for (T = new IDVariant(0, 1); (T.compareTo(new IDVariant(TORECIPIENTS.Size()), true) < 0); T = com.progamma.IDL.Add(T, new IDVariant(1L))) {
          IDVariant v_ADDRESS=null;
          v_ADDRESS = TORECIPIENTS.get_Value(T);
          MAILER.AddToAddress(v_ADDRESS.stringValue());
        }
      }
      
      {
        IDVariant C; 
        for (C = new IDVariant(0, 1); (C.compareTo(new IDVariant(CCRECIPIENTS.Size()), true) < 0); C = com.progamma.IDL.Add(C, new IDVariant(1L))) {
          IDVariant v_ADDRESS=null;
          v_ADDRESS = CCRECIPIENTS.get_Value(C);
          MAILER.AddCCAddress(v_ADDRESS.stringValue());
        }
      }
      
      {
        IDVariant B; 
        for (B = new IDVariant(0, 1); (B.compareTo(new IDVariant(BCCRECIPIENT.Size()), true) < 0); B = com.progamma.IDL.Add(B, new IDVariant(1L))) {
          // Each pass writes the BCC count and then the current address to DTTObj before adding
          // the address.
          MainFrm.DTTObj.Add(new IDVariant(BCCRECIPIENT.Size()).stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
          IDVariant v_ADDRESS=null;
          v_ADDRESS = BCCRECIPIENT.get_Value(B);
          MainFrm.DTTObj.Add(v_ADDRESS.stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
          MAILER.AddBCCAddress(v_ADDRESS.stringValue());
        }
      }
      
      // The subject is whatever setSubject last stored, and the body is whatever computeBody last
      // produced.
      MAILER.Subject = SUBJECT.stringValue();
      MAILER.HTMLBody = BODY.stringValue();
      // Attachments are added after subject and body, and the finished HTMLBody is then written to
      // DTTObj.
      setAttachmentsInMailer();
      MainFrm.DTTObj.Add(MAILER.HTMLBody, new IDVariant(666L).intValue(), new IDVariant(2L).intValue());
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "setEmailDataToMailer", e);
    return -1;
  }
}

private int setAttachmentsInMailer() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    {
      IDVariant v_IDX; 
      for (v_IDX = new IDVariant(0, 1); (v_IDX.compareTo(new IDVariant(ATTAFILENAME.Size()), true) < 0); v_IDX = com.progamma.IDL.Add(v_IDX, new IDVariant(1L))) {
        IDVariant v_FILENAME=null;
        v_FILENAME = ATTAFILENAME.get_Value(v_IDX);
        // Only the path is given; the other two arguments are empty strings.
        MAILER.AddAttachment(v_FILENAME.stringValue(), new IDVariant("").stringValue(), new IDVariant("").stringValue());
    }
    
    return 0;
  }
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "setAttachmentsInMailer", e);
    return -1;
  }
}

public int setSignatureVisibilty(IDVariant visible) {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Controls the signature row in getTemplate as well as the results of signerIsSet and
    // greetingIsSet.
    INCLUDSIGNAT = new IDVariant(visible);
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "setSignatureVisibilty", e);
    return -1;
  }
}

public int setGreeting(IDVariant value) {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Fills |1 of the signature line, before the line break.
    GREETING = new IDVariant(value);
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "setGreeting", e);
    return -1;
  }
}

public int setSigner(IDVariant value) {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Fills |2 of the signature line, which is shown in italics.
    SIGNER = new IDVariant(value);
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "setSigner", e);
    return -1;
  }
}

public IDVariant getHTMLContent() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    IDVariant v_HTMLCONTENT=new IDVariant(0, 5);
    {
      // Items are visited in collection order, and each gets applySettings before toHTML on every
      // call. An empty collection leaves the result as initialised.
      ListIterator L2=EMAILCONTENT.GetLoopCollection().listIterator();
      while (L2.hasNext()) {
        EmailContent C2_EMAILCONTENT=(EmailContent)L2.next();
        C2_EMAILCONTENT.applySettings();
        v_HTMLCONTENT = com.progamma.IDL.Add(v_HTMLCONTENT, C2_EMAILCONTENT.toHTML());
      }
    }
    
    return v_HTMLCONTENT;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "getHTMLContent", e);
    return new IDVariant();
  }
}

public boolean signerIsSet() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    IDVariant v_RESULT = new IDVariant(0, 1);
    // v_RESULT becomes -1 only when the signature is included and SIGNER differs from the empty
    // string.
    if ((INCLUDSIGNAT.booleanValue() && (SIGNER.compareTo(new IDVariant(""), true) != 0))) {
      
      v_RESULT = new IDVariant(-1L);
    }
    return v_RESULT.booleanValue();
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "signerIsSet", e);
    return false;
  }
}

public IDMailer getMailer() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Returns the mailer itself, so changes made by the caller carry into the next Send.
    return MAILER;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "getMailer", e);
    return null;
  }
}

public IDVariant getSubject() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    return SUBJECT;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "getSubject", e);
    return new IDVariant();
  }
}

public IDVariant getFirstToRecipient() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    IDVariant v_FIRSTTORECPI=null;
    // Index 0 is the first To entry that addRecipient stored.
    v_FIRSTTORECPI = TORECIPIENTS.get_Value(new IDVariant(0L));
    return v_FIRSTTORECPI;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "getFirstToRecipient", e);
    return new IDVariant();
  }
}

public int setFromName(IDVariant value) {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Written straight to MAILER; initializeMailer assigns FromName again during Send.
    MAILER.FromName = new IDVariant(value).stringValue();
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "setFromName", e);
    return -1;
  }
}

public int setFromAddress(IDVariant value) {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Written straight to MAILER; initializeMailer assigns FromAddress again during Send.
    MAILER.FromAddress = new IDVariant(value).stringValue();
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "setFromAddress", e);
    return -1;
  }
}

public boolean greetingIsSet() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    IDVariant v_RESULT = new IDVariant(0, 1);
    // Depends on the signature flag: with the signature off, this returns false even when GREETING
    // is filled.
    if ((INCLUDSIGNAT.booleanValue() && (GREETING.compareTo(new IDVariant(""), true) != 0))) {
      
      v_RESULT = new IDVariant(-1L);
    }
    return v_RESULT.booleanValue();
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "greetingIsSet", e);
    return false;
  }
}

public int setEMailMessageBasicConfiguration(EmailMessageBasicConfiguration emailMessageBasicConfiguration) {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Stores the passed reference, which getTemplate, getFooter and initializeMailer read at Send
    // time.
    EMAMESBASCON = emailMessageBasicConfiguration;
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "setEMailMessageBasicConfiguration", e);
    return -1;
  }
}

public EmailMessageBasicConfiguration getEMailMessageBasicConfiguration() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    return EMAMESBASCON;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "getEMailMessageBasicConfiguration", e);
    return null;
  }
}

public int addAttachment(IDVariant filePath) {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    
    // A missing file is reported, nothing is added and the return value is -1.
    if (VBFiles.FileExists(filePath)) {
      
      // Files larger than 10000000 bytes are refused with a message and the return value -1.
      if (VBFiles.FileLen(filePath).compareTo(new IDVariant(10000000L), true)>0) 
      {
        MainFrm.DTTObj.Add(new IDVariant("Impossible to attach a file whose size is greater than 10MB").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
        return -1;
      } else 
      {
        // Only the path is stored. Example: a file of 10000000 bytes is accepted, while one of
        // 10000001 bytes is refused.
        ATTAFILENAME.add_Value(filePath);
      }
    } else 
    {
      
      MainFrm.DTTObj.Add(new IDVariant("invalid filePath, impossible to access the file").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
      return -1;
    }
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "addAttachment", e);
    return -1;
  }
}

public int removeAllAttachments() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Clears only the stored path list.
    ATTAFILENAME.Clear();
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "removeAllAttachments", e);
    return -1;
  }
}

public int addRecipient(IDVariant address, IDVariant recipientType) {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    StringTokenizer v_ST=null;
    v_ST = new StringTokenizer();
    // Splits on ';', so "a@x;b@y" yields two addresses, and each is checked and filed separately.
    v_ST.setString(address, new IDVariant(";"));
    while (v_ST.hasNext()) {
      IDVariant v_CURRENADDRES=null;
      v_CURRENADDRES = v_ST.next();
      // The check only records a failure. The address is still added below, and the recorded
      // failure blocks Send later.
      checkEmailAddress(v_CURRENADDRES);
      // The one-case switch lets break skip the remaining type tests after a match; a type other
      // than to, cc or bcc stores the address nowhere.
      switch (1) {
        default:
          if (recipientType.equals(new IDVariant("to"))) {
            
            TORECIPIENTS.add_Value(v_CURRENADDRES);
            break;
          }
          if (recipientType.equals(new IDVariant("cc"))) {
            
            CCRECIPIENTS.add_Value(v_CURRENADDRES);
            break;
          }
          if (recipientType.equals(new IDVariant("bcc"))) {
            
            BCCRECIPIENT.add_Value(v_CURRENADDRES);
          }
      }
    }
    
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "addRecipient", e);
    return -1;
  }
}

private int checkEmailAddress(IDVariant address) {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    IDVariant v_VALIEMAIADDR=null;
    // Validity is decided entirely by EmailTools.CheckEmailIsValid.
    v_VALIEMAIADDR = new IDVariant(EmailTools.CheckEmailIsValid(address, MainFrm, IMDB));
    if (!v_VALIEMAIADDR.booleanValue()) {
      
      IDVariant v_ERRORMESSAGE=null;
      v_ERRORMESSAGE = com.progamma.IDL.FormatMessage(new IDVariant("The address '|1' is not valid"), address);
      MainFrm.DTTObj.Add(v_ERRORMESSAGE.stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
      // Each invalid call adds one entry, and the method returns 0 either way, so only
      // WRONADDRPASS shows the failure.
      WRONADDRPASS.add_Value(address);
    }
    return 0;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "checkEmailAddress", e);
    return -1;
  }
}

public IDArray getToRecipients() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Returns the list itself, so changes made by the caller show in the next Send.
    return TORECIPIENTS;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "getToRecipients", e);
    return null;
  }
}

public IDVariant getBody() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Holds the value from the last computeBody run, which Send performs before handing the body
    // to MAILER.
    return BODY;
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "getBody", e);
    return new IDVariant();
  }
}

public void OnInit() {
  StringBuffer ErrorMessage = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0; /* No error */
  try {
    // Code section
    
    TransCount = 0;
    // Footer and signature flags start at -1, the value signerIsSet and greetingIsSet produce for
    // a positive result, and SENDBCCTOADM gets the same value.
    setFooterVisibilty(new IDVariant(-1L));
    setSignatureVisibilty(new IDVariant(-1L));
    SENDBCCTOADM = new IDVariant(-1L);
  } catch (Exception e) {
    MainFrm.ErrObj.ProcError("EmailMessage", "OnInit", e);
  }
}
}
