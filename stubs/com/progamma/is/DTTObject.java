// Stand-in for the host framework (com.progamma), which is not to be had: the debug trace (DTT) of a session.
package com.progamma.is;

import java.io.Serializable;
import java.util.ArrayList;

/** Level 0 is debug off: nothing is recorded then. Requests are recorded as "name|details". */
public class DTTObject implements Serializable {
  public int Level = 0;
  public int LoggedLoops = 10, MaxLoopCycles = 10000000;
  /** The texts of the messages, and their types (1 error, 2 warning, 3 info), in order. */
  public final ArrayList<String> Messages = new ArrayList<>();
  public final ArrayList<Integer> Types = new ArrayList<>();
  public final ArrayList<String> Requests = new ArrayList<>();

  public void Add(String text, int number, int type) {
    if (Level == 0) return;
    Messages.add(text);
    Types.add(type);
  }

  public void AddMsg(int type, String source, int code, String where, String text) {
    Add(where + ": " + text, code, type);
  }

  public void AddParameter(String source, String where, String name, String value) {
    Add(name + " = " + value, 0, 3);
  }

  /** Starts a new request of the session. */
  public void AddRequest(WebEntryPoint session) {
    if (Level != 0) Requests.add("");
  }

  /** Names the current request; there is none before AddRequest. */
  public void SetRequestName(String name, String details, int kind) {
    if (!Requests.isEmpty()) Requests.set(Requests.size() - 1, name + "|" + details);
  }

  public boolean Contains(String part) {
    for (String m : Messages) if (m.contains(part)) return true;
    return false;
  }
}
