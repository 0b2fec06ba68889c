// Stand-in for the host framework (com.progamma), which is not to be had: the base of every document class.
package com.progamma.doc;

import com.progamma.IDConnection;
import com.progamma.IDVariant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;

/**
 * A document: its properties, a DocID, the flags Inserted and Deleted, its errors and the
 * collection it belongs to. This project has no database: SaveToDB records the save.
 */
public class IDDocument implements Serializable, Cloneable {
  protected IDVariant[] aVars;
  IDCollection parent;
  private IDVariant docID = new IDVariant(UUID.randomUUID().toString());
  private boolean deleted, inserted;
  public ArrayList<String> Errors = new ArrayList<>();
  /** How many times the document was saved. */
  public int SaveCount;

  public IDDocument() {
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
  }

  public Object GetMainFrm() {
    return null;
  }

  public IDConnection GetDBObj(boolean open) {
    return null;
  }

  public DOMDObj GetMD() {
    return null;
  }

  public void InitDefaults() {
  }

  public void Init() throws Exception {
    InitDefaults();
    MDOInit.Init(this);
  }

  /** The event raised by Init. */
  public void OnInit() {
  }

  public void SetPropByIndex(int idx, IDVariant value) {
    aVars[idx - 1] = new IDVariant(value);
  }

  public Object GetOtherPropByIndex(int idx) {
    return null;
  }

  public void SetOtherPropByIndex(int idx, Object value) {
  }

  public IDCollection GetCollByIndex(int idx) {
    return null;
  }

  /** Without a database there is no value source to fill. */
  public void GetValueSource(IDVariant sql, LinkedList colAssign, IDCollection coll, IDDocument dummy) {
  }

  public void OnShow(IDVariant formName) {
  }

  public void OnSQLQuery(IDVariant sql, IDVariant part, IDVariant addWhere) {
  }

  public void InternalValidate(int reason, IDVariant bError) {
    MDOInit.InternalValidate(this, reason, bError);
  }

  /** The event raised by Validate; a handler reports a problem with AddError. */
  public void OnValidate(int reason) {
  }

  public void AddError(String message) {
    Errors.add(message);
  }

  public boolean Validate(int reason) {
    OnValidate(reason);
    IDVariant bError = new IDVariant(false);
    InternalValidate(reason, bError);
    return !bError.booleanValue();
  }

  public void ClearErrors(boolean children) {
    Errors.clear();
  }

  public IDVariant DocID() {
    return docID;
  }

  public boolean Deleted() {
    return deleted;
  }

  public void set_Deleted(boolean deleted) {
    this.deleted = deleted;
  }

  public boolean Inserted() {
    return inserted;
  }

  public void set_Inserted(boolean inserted) {
    this.inserted = inserted;
  }

  /** Records the save; a deleted document leaves its collection. */
  public void SaveToDB() {
    SaveCount++;
    inserted = false;
    if (deleted && parent != null) parent.Remove(this);
  }

  public IDCollection ParentCollection() {
    return parent;
  }

  /** A new inserted copy with its own DocID, added to coll when given. */
  public IDDocument Duplicate(int level, IDCollection coll, boolean withChildren, boolean copyPrivate, boolean copyObject) {
    IDDocument d = copy(false);
    d.inserted = true;
    if (coll != null) coll.Add(d);
    return d;
  }

  IDDocument copy(boolean sameDocID) {
    try {
      IDDocument d = (IDDocument) clone();
      if (aVars != null) d.aVars = aVars.clone();
      d.parent = null;
      d.Errors = new ArrayList<>(Errors);
      if (!sameDocID) d.docID = new IDVariant(UUID.randomUUID().toString());
      return d;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
