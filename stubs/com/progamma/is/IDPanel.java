// Stand-in for the host framework (com.progamma), which is not to be had: a panel of a form, bound to a collection of documents.
package com.progamma.is;

import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Flags given with -1 as first argument are the panel's (8388608: inserts allowed), else those of
 * the field at the second argument. Layout 0 is the list, 1 the detail; rows count from 1.
 * PanelCommand: 8 inserts a document, 32 refreshes, 128 saves; each command is recorded.
 */
public class IDPanel implements Serializable {
  public WebForm Parent;
  public int FrIndex;
  public String iGuid = UUID.randomUUID().toString().toUpperCase();
  public int EditInsErrorMode, EditUpdErrorMode, FinalInsErrorMode, FinalUpdErrorMode;
  public boolean Locked, Collapsable, Collapsed, Lockable;
  public int UseListQBE, CalcLayoutCount;
  public final ArrayList<PanelField> Fields = new ArrayList<>();
  public final ArrayList<Integer> Commands = new ArrayList<>();
  public final ArrayList<String> ShownErrors = new ArrayList<>();
  private final HashMap<String, IDVariant> tags = new HashMap<>();
  private IDCollection coll;
  private Class<? extends IDDocument> docClass;
  private int flags, layout, position = 1;

  /** A panel of parent listing coll, whose new documents are of docClass, with the given fields. */
  public IDPanel(WebForm parent, IDCollection coll, Class<? extends IDDocument> docClass, String... fields) {
    Parent = parent;
    this.coll = coll;
    this.docClass = docClass;
    FrIndex = parent.Frames.length;
    parent.Frames = Arrays.copyOf(parent.Frames, FrIndex + 1);
    parent.Frames[FrIndex] = new WebFrame();
    parent.panels.add(this);
    for (String f : fields) AddField(f, f, 0, 0, 0, 0, 0, 0, 0, -1, -1);
  }

  public void SetCollection(IDCollection coll) {
    this.coll = coll;
    position = 1;
  }

  public int GetFlags(int kind, int field) {
    return kind == -1 ? flags : Fields.get(field).Flags;
  }

  public void SetFlags(int kind, int field, int value, int mask) {
    if (kind == -1) flags = (flags & ~mask) | (value & mask);
    else Fields.get(field).Flags = (Fields.get(field).Flags & ~mask) | (value & mask);
  }

  public void set_Locked(boolean v) {
    Locked = v;
  }

  public void set_Collapsable(boolean v) {
    Collapsable = v;
  }

  public void set_Collapsed(boolean v) {
    Collapsed = v;
  }

  public void set_iLockable(boolean v) {
    Lockable = v;
  }

  public void set_UseListQBE(int v) {
    UseListQBE = v;
  }

  public void PanelCommand(int command) {
    Commands.add(command);
    if (command == 8 && docClass != null) {
      try {
        IDDocument d = docClass.getDeclaredConstructor().newInstance();
        d.set_Inserted(true);
        coll.Add(d);
        position = coll.Count();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    if (command == 128)
      for (Object d : coll.GetLoopCollection())
        if (((IDDocument) d).Inserted() || ((IDDocument) d).Deleted()) ((IDDocument) d).SaveToDB();
  }

  public void SetTag(IDVariant name, IDVariant value) {
    tags.put(name.stringValue(), new IDVariant(value));
  }

  /** An unset tag is an empty value. */
  public IDVariant GetTag(IDVariant name) {
    IDVariant v = tags.get(name.stringValue());
    return v == null ? new IDVariant() : v;
  }

  public int Layout() {
    return layout;
  }

  public void set_Layout(int layout) {
    this.layout = layout;
  }

  /** The document of the current row, null when there is none. */
  public IDDocument pDocument() {
    List docs = coll == null ? List.of() : coll.GetLoopCollection();
    return position >= 1 && position <= docs.size() ? (IDDocument) docs.get(position - 1) : null;
  }

  public int GetNumRows() {
    return coll == null ? 0 : coll.Count();
  }

  public int ActualPosition() {
    return position;
  }

  public void set_ActualPosition(int row) {
    position = row;
  }

  /** The id of the panel's element of that kind in the browser. */
  public String GetRD3Ident(String kind, int index) {
    return iGuid + ":" + kind;
  }

  /** Adds a field; its index. */
  public int AddField(String header, String dbCode, int a, int b, int c, int flags, int d, int visStyle, int e, int groupId, int f) {
    PanelField fld = new PanelField();
    fld.Header = header;
    fld.DBCode = dbCode;
    fld.Flags = flags;
    fld.VisStyle = visStyle;
    fld.GroupId = groupId;
    Fields.add(fld);
    return Fields.size() - 1;
  }

  public void SetRect(int layout, int field, int a, int b, int c, int d, int e, int f, int g) {
    Fields.get(field).Rect = new int[] { a, b, c, d, e, f, g };
  }

  public void SetHeaderSize(int layout, int field, int a, int b) {
    Fields.get(field).HeaderSize = new int[] { a, b };
  }

  public void SetFieldActive(int field, boolean active) {
    Fields.get(field).Active = active;
  }

  public void set_FldClassName(int field, String className) {
    Fields.get(field).ClassName = className;
  }

  public void set_ToolTip(int layout, int field, String text) {
    Fields.get(field).ToolTip = text;
  }

  public void CalcLayout() {
    CalcLayoutCount++;
  }

  /** Shows the document's errors on the panel. */
  public void DumpDOErrors(IDDocument doc) {
    ShownErrors.addAll(doc.Errors);
  }
}
