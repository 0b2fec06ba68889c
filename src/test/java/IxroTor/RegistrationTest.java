/*
 * Checks the lookup tables and constant offsets that register this program's documents, metadata
 * and in-memory database with the host application. Starting a session shifts the static table and
 * form constants once. Appending again, or reading the session back in the same process, leaves
 * them alone, while reading it back where nothing was shifted shifts them. The class factory test
 * switches CH to a component class and restores the default in finally, since the name is set
 * through a static method and would otherwise carry over into other tests.
 */
package IxroTor;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.is.Glb;
import example.Example;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.jupiter.api.Test;

class RegistrationTest {

  /**
   * A known name gives its document class and its metadata. The unknown RPC gives a null document,
   * and its metadata lookup throws with the name in brackets.
   */
  @Test
  void documentsAndMetadataAreFoundByName() throws Exception {
    assertTrue(MyMDOInit.CreateDocument("EmailMessage") instanceof EmailMessage);
    assertEquals("FormTools", MyMDOInit.GetMetaData("FormTools").ObjTag);
    assertNull(MyMDOInit.CreateDocument("RPC"));
    Exception e = assertThrows(Exception.class, () -> MyMDOInit.GetMetaData("RPC"));
    assertTrue(e.getMessage().startsWith("ERR -100006: [RPC]"));
  }

  /**
   * The table constant is 1 + 40 after the session starts. Appending the same database again must
   * neither shift it a second time nor change the table's 7 fields.
   */
  @Test
  void imdbIsMergedIntoTheApplicationAndShiftedOnce() {
    MyWebEntryPoint w = Example.startSession("");
    assertEquals(1 + 40, IMDBDef1.TMP_RECORDSET);
    assertEquals(7, Example.APPLICATION.IMDB.TblNumField(IMDBDef1.TMP_RECORDSET));
    assertEquals(1 + Glb.FilledTo, MyGlb.FRM_VIEWLOGS);
    new MyImdbInit(w).AppendTo(Example.APPLICATION);
    assertEquals(1 + 40, IMDBDef1.TMP_RECORDSET);
    assertEquals(7, Example.APPLICATION.IMDB.TblNumField(IMDBDef1.TMP_RECORDSET));
  }

  /**
   * Serializes o into an in-memory byte array with Java serialization.
   */
  private static byte[] write(Object o) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(o);
    }
    return bytes.toByteArray();
  }

  private static Object read(byte[] bytes) throws Exception {
    return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
  }

  @Test
  void offsetsSurviveSerialization() throws Exception {
    MyWebEntryPoint w = Example.startSession("");
    byte[] session = write(w);
    // Read back in a process whose constants are shifted already: no second shift
    assertNotNull(read(session));
    assertEquals(1 + 40, IMDBDef1.TMP_RECORDSET);
    assertEquals(1 + 5, MyGlb.FRM_VIEWLOGS);
    // Read back in a new process, where nothing was shifted before
    MyImdbInit.IMDB_OFFSET = -MyImdbInit.IMDB_OFFSET;
    MyImdbInit.ShiftStaticConst(w);
    MyImdbInit.IMDB_OFFSET = -1;
    MyGlb.FRM_OFFSET = -MyGlb.FRM_OFFSET;
    MyGlb.ShiftStaticConst(w);
    MyGlb.FRM_OFFSET = -1;
    assertEquals(1, IMDBDef1.TMP_RECORDSET);
    assertEquals(1, MyGlb.FRM_VIEWLOGS);
    MyWebEntryPoint back = (MyWebEntryPoint) read(session);
    assertEquals(1 + 40, IMDBDef1.TMP_RECORDSET);
    assertEquals(1 + 5, MyGlb.FRM_VIEWLOGS);
    // The restored session's IMDBInit points back to that same session object.
    assertSame(back, back.IMDBInit.MainFrm);
  }

  /**
   * The default factory builds a CH. With the class name Comp.CH it looks for component Comp,
   * finds none, returns null and writes a trace message.
   */
  @Test
  void classFactoryBuildsThePlainClassOrAsksTheComponent() {
    MyWebEntryPoint w = Example.startSession("");
    assertNotNull(CH.CreateCH(w, w.IMDBInit.IMDB));
    CH.SetClassName("Comp.CH");
    try {
      assertNull(CH.CreateCH(w, w.IMDBInit.IMDB));
      assertTrue(w.DTTObj.Contains("Can't find component Comp while handling CH class factory"));
    } finally {
      CH.SetClassName(null);
    }
  }
}
