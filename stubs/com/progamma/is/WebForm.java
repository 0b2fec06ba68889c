// Stand-in for the host framework (com.progamma), which is not to be had: a form of the application, kept in memory.
package com.progamma.is;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/** Visual flags: 32 close button, 64 confirm button. OpenAs 1 is modal. */
public class WebForm implements Serializable {
  public int FormIdx, OpenAs;
  public String Name = "";
  public String RTCGuid = UUID.randomUUID().toString().toUpperCase();
  public WebFrame[] Frames = new WebFrame[0];
  public int VisualFlags;
  public IDDocument Document;
  /** The messages sent to the form, in order. */
  public final ArrayList<String> Messages = new ArrayList<>();
  protected WebEntryPoint Owner;
  final ArrayList<IDPanel> panels = new ArrayList<>();
  private final HashMap<String, IDVariant> tags = new HashMap<>();
  private final HashMap<String, Object> objTags = new HashMap<>();

  protected WebForm() {
  }

  public WebForm(WebEntryPoint owner) {
    Owner = owner;
  }

  /** A new form of that name showing doc, opened as openAs. */
  public static WebForm NewInstance(WebEntryPoint owner, IMDBObj imdb, String form, int openAs, IDDocument doc) {
    WebForm f = new WebForm(owner);
    f.Name = form;
    f.Document = doc;
    f.Show(openAs);
    return f;
  }

  /** Opens the form in its session, or brings it to the front. */
  public void Show(int openAs) {
    OpenAs = openAs;
    Owner.Open(this);
  }

  public void SetObjTag(IDVariant name, Object value) {
    objTags.put(name.stringValue(), value);
  }

  public Object GetObjTag(IDVariant name) {
    return objTags.get(name.stringValue());
  }

  public void SetTag(IDVariant name, IDVariant value) {
    tags.put(name.stringValue(), new IDVariant(value));
  }

  /** An unset tag is an empty value. */
  public IDVariant GetTag(IDVariant name) {
    IDVariant v = tags.get(name.stringValue());
    return v == null ? new IDVariant() : v;
  }

  public IDPanel GetPanel(IDVariant index) {
    return panels.get(index.intValue());
  }

  public IDVariant GetPanelsCount() {
    return new IDVariant(panels.size());
  }

  public boolean bVisualFlag(int flag) {
    return (VisualFlags & flag) != 0;
  }

  public void SendMessage(IDVariant message, Object par1) {
    SendMessage(message, par1, null, null);
  }

  public void SendMessage(IDVariant message, Object par1, Object par2, IDVariant par3) {
    Messages.add(message.stringValue());
    OnSendMessage(message, par1, par2, par3);
  }

  /** The form's message handler. */
  public void OnSendMessage(IDVariant message, Object par1, Object par2, IDVariant par3) {
  }
}
