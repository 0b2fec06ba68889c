/*
 * Exercises FormTools on a live session. Each test builds a form, a panel over two Row documents
 * and a shared command list, and lets prepareForm add the runtime commands and row buttons. The
 * tests then drive them through broadcastCommand, handleRowButtonExecution or the modal helpers.
 * They check the commands, panel tags, queued browser questions and client scripts that the
 * session records. Commands are found by their code prefix RUNTIME<name>_, so helpers such as
 * click work only after prepare has filled the command list. The test form hands every message
 * that carries a panel guid back to FormTools.HandleCommand and can stop one message, which lets
 * the refresh test see what a stopped step leaves behind.
 */
package IxroTor;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.ACommand;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;
import example.Example;
import java.util.List;
import org.junit.jupiter.api.Test;

class FormToolsTest {
  private final MyWebEntryPoint w = Example.startSession("");
  private final IMDBObj imdb = w.IMDBInit.IMDB;

  /**
   * A list row whose validation fails once invalid is set; the delete test uses it to block a
   * deletion and move the error to the panel.
   */
  public static class Row extends IDDocument {
    boolean invalid;

    public void OnValidate(int reason) {
      if (invalid) AddError("Name is required");
    }
  }

  /** A form of the application: its message handler routes the commands and may veto one. */
  class AppForm extends WebForm {
    /**
     * Name of the next message to stop; null means nothing is stopped.
     */
    String veto;

    AppForm() {
      super(w);
    }

    public void OnSendMessage(IDVariant message, Object par1, Object par2, IDVariant panelGuid) {
      // The stopNextProcess tag is set before the message is handed on to HandleCommand. Clearing
      // veto means only the first matching message is stopped, and the refresh test relies on the
      // second refresh going through.
      if (message.stringValue().equals(veto)) {
        SetTag(new IDVariant("stopNextProcess"), new IDVariant(-1));
        veto = null;
      }
      if (panelGuid != null) FormTools.HandleCommand(message, this, panelGuid, w, imdb);
    }
  }

  /**
   * JUnit builds a new instance for each test, so the form, rows, panel and command list start
   * fresh every time.
   */
  private final AppForm form = new AppForm();
  private final IDCollection rows = new IDCollection();
  private final IDPanel panel;
  /**
   * One command list that is reused across prepare calls; the tests read it both by index and by
   * code prefix.
   */
  private final ACommand commands = new ACommand();

  FormToolsTest() {
    rows.Add(new Row());
    rows.Add(new Row());
    // Name is the panel's only field at first, so the buttons added later take the indexes from 1
    // up, which is why the registry test counts three fields.
    panel = new IDPanel(form, rows, Row.class, "Name");
    // Showing the form opens it; the BACK test counts on it being the one open form.
    form.Show(0);
  }

  private void prepare(String type, IDMap other) {
    // Every prepare here uses the command-button visual; the detail and subform cases call
    // prepareForm directly with visual 1.
    FormTools.prepareForm(new IDVariant(type), form, commands, panel, new IDVariant(MyGlb.VIS_COMMANBUTTON), other, w, imdb);
  }

  /**
   * Returns the first command whose code starts with RUNTIME<name>_, or null if prepare added
   * none. The trailing underscore keeps one name from matching a longer name that begins with it.
   */
  private ACommand command(String name) {
    for (int i = 0; i < commands.uCommands(); i++)
      if (commands.bCommands(i).Code.startsWith("RUNTIME" + name + "_")) return commands.bCommands(i);
    return null;
  }

  /**
   * Fires the named runtime command; if prepare did not add it, broadcastCommand receives null.
   */
  private void click(String name) {
    FormTools.broadcastCommand(command(name), w, imdb);
  }

  /**
   * Expected full code: the prefix, then the form's RTCGuid, then the panel's iGuid, which ties
   * each command to one form and one panel.
   */
  private String code(String name) {
    return "RUNTIME" + name + "_" + form.RTCGuid + "_" + panel.iGuid;
  }

  /**
   * Preparing twice must not duplicate anything. The expected result is four commands in the order
   * BACK, REFRESH, ADD, SAVE, a locked panel, and Delete and Duplicate fields whose indexes are
   * stored as panel tags under those names.
   */
  @Test
  void registryFormGetsItsCommandsOnceAndRowButtons() {
    panel.SetFlags(-1, 0, 8388608, 8388608);
    prepare("REGISTRY_FORM", null);
    prepare("REGISTRY_FORM", null);
    assertEquals(4, commands.uCommands());
    assertEquals(code("BACK"), commands.bCommands(0).Code);
    assertEquals(code("REFRESH"), commands.bCommands(1).Code);
    assertEquals(code("ADD"), commands.bCommands(2).Code);
    assertEquals("{{icon-fa-floppy-o}} Save", commands.bCommands(3).Caption);
    assertTrue(panel.Locked);
    assertEquals(3, panel.Fields.size());
    assertEquals("{{icon-fa-trash-o}}", panel.Fields.get(panel.GetTag(new IDVariant("Delete")).intValue()).DBCode);
    assertEquals("{{icon-fa-clone}}", panel.Fields.get(panel.GetTag(new IDVariant("Duplicate")).intValue()).DBCode);
    // prepareForm also records the panel on the form under the mainPanel tag.
    assertSame(panel, form.GetObjTag(new IDVariant("mainPanel")));
  }

  /**
   * The Italian accept-language header gives the Italian Refresh caption. In other,
   * showBackCommand 0 drops BACK and customSaveCaption replaces the Save text. A list-only form
   * gets no ADD, stays unlocked and carries the listInsert tag set to -1.
   */
  @Test
  void listAndDetailFormsAndParameters() {
    w.RequestHeaders.set_Value(new IDVariant("accept-language"), new IDVariant("it-IT,it;q=0.9"));
    IDMap other = new IDMap();
    other.set_Value(new IDVariant("showBackCommand"), new IDVariant(0));
    other.set_Value(new IDVariant("customSaveCaption"), new IDVariant("Store"));
    prepare("TYPE_FORM_WITH_LIST_ONLY", other);
    // Only REFRESH and SAVE remain.
    assertEquals(2, commands.uCommands());
    assertEquals("{{icon-fa-refresh}} Aggiorna", command("REFRESH").Caption);
    assertEquals("{{icon-fa-floppy-o}} Store", command("SAVE").Caption);
    assertEquals(-1, panel.GetTag(new IDVariant("listInsert")).intValue());
    assertFalse(panel.Locked);
    AppForm detail = new AppForm();
    IDPanel detailPanel = new IDPanel(detail, new IDCollection(), Row.class, "Name");
    // A detail form keeps its type in the formType tag.
    FormTools.prepareForm(new IDVariant("TYPE_FORM_WITH_DETAIL_ONLY"), detail, new ACommand(), detailPanel, new IDVariant(1), null, w, imdb);
    assertEquals("TYPE_FORM_WITH_DETAIL_ONLY", detail.GetTag(new IDVariant("formType")).stringValue());
    // A SUBFORM preparation adds nothing to a list that already holds two commands.
    FormTools.prepareForm(new IDVariant("SUBFORM"), detail, commands, detailPanel, new IDVariant(1), null, w, imdb);
    assertEquals(2, commands.uCommands());
  }

  /**
   * Runtime commands come back through the form's message handler. SAVE sends its own message plus
   * before-save and after-save messages. Each ADD issues panel commands 128 then 8 and adds a row.
   * REFRESH resets insertStatus from -1 to 0 unless its before message is stopped.
   */
  @Test
  void runtimeCommandsReachTheirFormAndPanel() {
    panel.SetFlags(-1, 0, 8388608, 8388608);
    prepare("REGISTRY_FORM", null);
    click("SAVE");
    // The recorded first message is the code prefix without the guids.
    assertEquals(List.of("RUNTIMESAVE_", "form_tools_before_save", "form_tools_after_save"), form.Messages);
    click("ADD");
    click("ADD");
    assertEquals(List.of(128, 8, 128, 8), panel.Commands);
    assertEquals(4, rows.Count());
    assertEquals(-1, panel.GetTag(new IDVariant("insertStatus")).intValue());
    // Only this refresh is stopped: insertStatus stays -1, and the next refresh issues panel
    // command 32 and sets it to 0.
    form.veto = "form_tools_before_refresh";
    click("REFRESH");
    assertEquals(-1, panel.GetTag(new IDVariant("insertStatus")).intValue());
    click("REFRESH");
    assertEquals(32, panel.Commands.get(panel.Commands.size() - 1));
    assertEquals(0, panel.GetTag(new IDVariant("insertStatus")).intValue());
    // BACK on a panel in layout 1 switches it to layout 0 and leaves the form open; a second BACK
    // closes the form.
    panel.set_Layout(1);
    click("BACK");
    assertEquals(0, panel.Layout());
    assertEquals(1, w.OpenFormsCount());
    click("BACK");
    assertEquals(0, w.OpenFormsCount());
  }

  /**
   * Commands are prepared only for a subform that is listed in a tab form's SubForms map and was
   * never shown. REFRESH must still reach that subform's panel, and the test form must receive no
   * message.
   */
  @Test
  void runtimeCommandsReachATabHostedSubform() {
    WebForm host = new WebForm(w), tabs = new WebForm(w);
    host.Show(0);
    // The shown host form holds the tab form under tabContainer, and the tab form holds the map of
    // subforms by tab name.
    host.SetObjTag(new IDVariant("tabContainer"), tabs);
    IDMap subForms = new IDMap();
    AppForm sub = new AppForm();
    IDPanel subPanel = new IDPanel(sub, new IDCollection(), Row.class, "Name");
    subForms.set_Object(new IDVariant("tab1"), sub);
    tabs.SetObjTag(new IDVariant("SubForms"), subForms);
    FormTools.prepareForm(new IDVariant("REGISTRY_FORM"), sub, commands, subPanel, new IDVariant(1), null, w, imdb);
    click("REFRESH");
    assertEquals(List.of(32), subPanel.Commands);
    assertTrue(form.Messages.isEmpty());
  }

  /**
   * Field index of a row button, read from the panel tag that prepareForm stored under the
   * button's type.
   */
  private int buttonIndex(String type) {
    return panel.GetTag(new IDVariant(type)).intValue();
  }

  /**
   * Delete asks the browser first: answer 0 keeps the row, and -1 deletes it and saves the current
   * row once. A row that fails validation is not deleted and no question is asked. Its error moves
   * to the panel's shown errors, and the document's own error list ends empty.
   */
  @Test
  void deleteRowAsksAndDeletesOnlyOnYes() {
    prepare("TYPE_FORM_WITH_LIST_ONLY", null);
    Row first = (Row) panel.pDocument();
    // Browser answers are queued before the call that consumes them.
    w.BrowserAnswers.add(new IDVariant(0));
    FormTools.handleRowButtonExecution(panel, new IDVariant(buttonIndex("Delete")), w, imdb);
    assertEquals("Do you really want to delete this row?", w.Questions.get(0));
    assertEquals(2, rows.Count());
    w.BrowserAnswers.add(new IDVariant(-1));
    FormTools.handleRowButtonExecution(panel, new IDVariant(buttonIndex("Delete")), w, imdb);
    assertEquals(1, rows.Count());
    assertEquals(1, first.SaveCount);
    // After the delete, the panel's current document is the remaining row.
    Row second = (Row) panel.pDocument();
    second.invalid = true;
    FormTools.handleRowButtonExecution(panel, new IDVariant(buttonIndex("Delete")), w, imdb);
    // Still two questions: validation ends the delete before a third question would be asked.
    assertEquals(2, w.Questions.size());
    assertEquals(List.of("Name is required"), panel.ShownErrors);
    assertTrue(second.Errors.isEmpty());
    assertEquals(1, rows.Count());
  }

  /**
   * A click on the Name field at index 0 changes nothing. Duplicate appends a new inserted row
   * with its own DocID and writes a note to the debug trace.
   */
  @Test
  void duplicateRowAndOtherFields() {
    prepare("TYPE_FORM_WITH_LIST_ONLY", null);
    FormTools.handleRowButtonExecution(panel, new IDVariant(0), w, imdb);
    assertEquals(2, rows.Count());
    FormTools.handleRowButtonExecution(panel, new IDVariant(buttonIndex("Duplicate")), w, imdb);
    assertEquals(3, rows.Count());
    // The copy is appended at the end, which is index 2 after the two original rows.
    IDDocument copy = (IDDocument) rows.GetLoopCollection().get(2);
    assertTrue(copy.Inserted());
    assertNotEquals(panel.pDocument().DocID(), copy.DocID());
    assertTrue(w.DTTObj.Contains("Temporary workaround, to be removed in version 23.0: in java, inde 22.0"));
  }

  /**
   * addRuntimeEditButton adds an active edit-icon field at index 1 and recalculates the layout
   * once. simulateListInsert acts only on a panel that carries the listInsert tag: without the tag
   * the panel stays in layout 1, and with it the panel goes to layout 0 and keeps position 3.
   */
  @Test
  void editButtonAndListInsert() {
    FormTools.addRuntimeEditButton(panel, w, imdb);
    assertEquals("{{icon-fa-edit}}", panel.Fields.get(1).DBCode);
    assertTrue(panel.Fields.get(1).Active);
    assertEquals(1, panel.CalcLayoutCount);
    panel.set_Layout(1);
    // Panel command 8 is the same code that ADD issued in the command test.
    panel.PanelCommand(8);
    panel.set_ActualPosition(1);
    FormTools.simulateListInsert(panel, w, imdb);
    assertEquals(1, panel.Layout());
    FormTools.AddListInsertTagToThePanel(panel, w, imdb);
    panel.set_ActualPosition(3);
    FormTools.simulateListInsert(panel, w, imdb);
    assertEquals(0, panel.Layout());
    assertEquals(3, panel.ActualPosition());
  }

  /**
   * Counts the session's client scripts that contain part.
   */
  private long scriptsWith(String part) {
    return w.ClientScripts.stream().filter(s -> s.contains(part)).count();
  }

  /**
   * On a shown modal form, the buttons manager adds the bottom-margin script once but adds a
   * script for the form's con element on each call, and none for its close element. The second
   * script carries the Confirm caption. The move and resize events together add one more con
   * script. The last assertion expects four scripts in all after a modal form with SKIP -1 and the
   * non-modal test form have also been passed.
   */
  @Test
  void modalButtonsAreRestyledOnModalForms() {
    WebForm modal = new WebForm(w);
    new IDPanel(modal, rows, Row.class, "Name");
    modal.VisualFlags = 64;
    modal.Show(1);
    FormTools.GlobalActivateModalButtonsManager(modal, null, w, imdb);
    FormTools.GlobalActivateModalButtonsManager(modal, null, w, imdb);
    assertEquals(1, scriptsWith("marginBottom='60px'"));
    // The element id includes modal.FormIdx, so only this form's scripts are counted here.
    assertEquals(2, scriptsWith("getElementById('frm:" + modal.FormIdx + ":con')"));
    assertEquals(0, scriptsWith(":clo')"));
    assertTrue(w.ClientScripts.get(1).contains("innerSpan.innerText='Confirm'"));
    FormTools.handleCustomModalFormResizeEvent(new IDVariant("move"), w, imdb);
    FormTools.handleCustomModalFormResizeEvent(new IDVariant("resize"), w, imdb);
    // This count matches con scripts of any form.
    assertEquals(3, scriptsWith(":con')"));
    ModalFormConfigData skip = new ModalFormConfigData(w, imdb);
    skip.setSKIP(new IDVariant(-1));
    WebForm other = new WebForm(w);
    other.VisualFlags = 64;
    other.Show(1);
    FormTools.GlobalActivateModalButtonsManager(other, skip, w, imdb);
    FormTools.GlobalActivateModalButtonsManager(form, null, w, imdb);
    assertEquals(3, w.ClientScripts.size() - 1);
  }
}
