// Stand-in for the host framework (com.progamma), which is not to be had: starts and finds the server sessions.
package com.progamma.is;

import java.util.HashMap;

public class ServerSessionManager {
  private final HashMap<String, WebEntryPoint> sessions = new HashMap<>();

  /** Starts a session of the owner's class named name, on the same application; one already running is kept. */
  public synchronized WebEntryPoint StartSession(WebEntryPoint owner, String name) throws Exception {
    WebEntryPoint s = sessions.get(name);
    if (s != null) return s;
    s = owner.getClass().getDeclaredConstructor().newInstance();
    s.SessionName = name;
    s.RealPath = owner.RealPath;
    s.AppUrl = owner.AppUrl;
    s.DTTObj.Level = owner.DTTObj.Level;
    s.Start(owner.AppImdb);
    sessions.put(name, s);
    return s;
  }

  public synchronized WebEntryPoint Get(String name) {
    return sessions.get(name);
  }
}
