// Stand-in for the host framework (com.progamma), which is not to be had: the in-memory database definition.
package com.progamma;

import java.io.Serializable;
import java.util.Arrays;

/** The tables of the in-memory database, each with its number of fields and a modified flag. */
public class IMDBObj implements Serializable {
  /** How far the tables of the loaded application and components are filled. */
  public static int FilledTo = 0;

  private int[] numFields = new int[0];
  private boolean[] modified = new boolean[0];
  private int version;

  public int DBSize() {
    return numFields.length;
  }

  public void set_DBSize(int size) {
    numFields = Arrays.copyOf(numFields, size);
    modified = Arrays.copyOf(modified, size);
  }

  public void set_TblNumField(int table, int nFields) {
    numFields[table] = nFields;
    modified[table] = true;
  }

  public int TblNumField(int table) {
    return numFields[table];
  }

  public boolean Modified(int table) {
    return modified[table];
  }

  public void set_Version(int version) {
    this.version = version;
  }

  public int Version() {
    return version;
  }

  /** -1 clears the flags of every table, another value those of that table. */
  public void ResetAllModified(int table) {
    if (table == -1) Arrays.fill(modified, false);
    else modified[table] = false;
  }

  /**
   * Copies the tables of src that have fields into this database, growing it: a table below offset
   * is numbered from 0 and lands at offset plus its number, one at or above offset is already placed.
   */
  public void AppendTables(IMDBObj src, int offset) {
    for (int i = 0; i < src.DBSize(); i++)
      if (src.numFields[i] > 0) {
        int at = i < offset ? offset + i : i;
        if (at >= DBSize()) set_DBSize(at + 1);
        numFields[at] = src.numFields[i];
        modified[at] = src.modified[i];
      }
    FilledTo = Math.max(FilledTo, DBSize());
  }
}
