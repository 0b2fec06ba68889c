// Stand-in for the host framework (com.progamma), which is not to be had: a command, or a set of commands.
package com.progamma.is;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ACommand implements Serializable {
  public String Code = "";
  public String Caption = "", ClassName = "";
  public boolean IsToolbar;
  /** Visibility and enabling per form index. */
  public final HashMap<Integer, Boolean> Visible = new HashMap<>(), Enabled = new HashMap<>();
  final ArrayList<ACommand> children = new ArrayList<>();

  public ACommand() {
  }

  public void set_bCaption(String caption) {
    Caption = caption;
  }

  public void set_bVisible(int formIdx, boolean visible) {
    Visible.put(formIdx, visible);
  }

  public void set_bEnabled(int formIdx, boolean enabled) {
    Enabled.put(formIdx, enabled);
  }

  public void set_ClassName(String className) {
    ClassName = className;
  }

  /** The number of commands in this set. */
  public int uCommands() {
    return children.size();
  }

  /** The command at 0-based index i of this set. */
  public ACommand bCommands(int i) {
    return children.get(i);
  }
}
