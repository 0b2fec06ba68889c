// Stand-in for the host framework (com.progamma), which is not to be had: the session's command manager.
package com.progamma.is;

import java.io.Serializable;

public class CommandObject implements Serializable {

  /** Adds cmd at the end of the command set. */
  public void AppendCommand(ACommand commandSet, ACommand cmd) {
    commandSet.children.add(cmd);
  }
}
