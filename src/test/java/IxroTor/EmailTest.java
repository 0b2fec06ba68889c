/*
 * Exercises the mail feature end to end against an in-process GreenMail SMTP server. Configuration
 * and message builders feed EmailMessageFactory, the body is checked against the HTML template,
 * and attachments are validated. Send is checked both from the dedicated emailSend session and
 * from a browser session. Received mail is inspected through the Jakarta Mail API, and DTT
 * messages confirm the failure paths.
 */
package IxroTor;

import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;
import example.Example;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Year;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

class EmailTest {
  /**
   * Registered as a static extension with a dynamic port, so the port is read from smtp.getSmtp()
   * rather than fixed.
   */
  @RegisterExtension
  static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

  private final MyWebEntryPoint w = Example.startSession("");
  private final IMDBObj imdb = w.IMDBInit.IMDB;

  private EmailMessageBasicConfiguration configuration(MyWebEntryPoint s) {
    SmtpConfiguration sc = new SmtpConfiguration(s, imdb);
    sc.setHOST(new IDVariant("127.0.0.1"));
    sc.setPORT(new IDVariant(smtp.getSmtp().getPort()));
    sc.setFROMADDRESS(new IDVariant("noreply@example.org"));
    sc.setFROMNAME(new IDVariant("Ixro Desk"));
    sc.setREPLYTO(new IDVariant("help@example.org"));
    sc.setORGANIZATION(new IDVariant("Ixro"));
    EmailLogo logo = new EmailLogo(s, imdb);
    logo.setIMAGEURL(new IDVariant("https://example.org/logo.png"));
    EmailMessageBasicConfiguration c = new EmailMessageBasicConfiguration(s, imdb);
    // EMAILLOGO and SMTPCONFIGUR are assigned as fields directly; the other settings go through
    // setters.
    c.EMAILLOGO = logo;
    c.SMTPCONFIGUR = sc;
    c.setCOPYRIGHTEXT(new IDVariant("Ixro srl"));
    c.setCOPYBACKCOLO(new IDVariant("#224466"));
    return c;
  }

  /**
   * Builds a message with one subject, one To recipient, one text row, a greeting and a signer.
   * Creating it through the factory is what starts the emailSend session checked below.
   */
  private EmailMessage message(MyWebEntryPoint s, String to) {
    EmailMessage m = EmailMessageFactory.create(configuration(s), s, imdb).createEmailMessage(new IDVariant("Invoice 12"), new IDVariant(to));
    TextContent text = new TextContent(s, imdb);
    text.setTEXT(new IDVariant("Your invoice is ready."));
    m.addContent(text);
    m.setGreeting(new IDVariant("Best regards,"));
    m.setSigner(new IDVariant("Anna"));
    return m;
  }

  @Test
  void factoryStartsTheSendingSessionAndMakesMessages() {
    EmailMessage m = message(w, "ann@example.org");
    // After the factory has run, the session manager holds a MyWebEntryPoint named emailSend.
    WebEntryPoint sending = WebEntryPoint.SSManager.Get("emailSend");
    assertTrue(sending instanceof MyWebEntryPoint);
    assertEquals("emailSend", sending.SessionName);
    assertTrue(w.DTTObj.Contains("Server Session to send emails correctly initialized"));
    assertEquals("Invoice 12", m.getSubject().stringValue());
    assertEquals("ann@example.org", m.getFirstToRecipient().stringValue());
  }

  @Test
  void bodyFollowsTheTemplate() {
    EmailMessage m = message(w, "ann@example.org");
    String body = m.computeBody().stringValue();
    // The body is a single line. The logo comes before the text, the signer is italic after the
    // greeting, and the footer carries the colour and the current year.
    assertFalse(body.contains("\n"));
    assertTrue(body.indexOf("<img src=\"https://example.org/logo.png\"") < body.indexOf("Your invoice is ready."));
    assertTrue(body.contains("Best regards,<br/><i>Anna</i>"));
    assertTrue(body.contains("bgcolor=\"#224466\""));
    assertTrue(body.contains("&copy;" + Year.now().getValue() + " Ixro srl"));
    // Visibility 0 drops the signature and footer, and getBody returns the body computed last.
    m.setSignatureVisibilty(new IDVariant(0));
    m.setFooterVisibilty(new IDVariant(0));
    body = m.computeBody().stringValue();
    assertFalse(body.contains("Anna"));
    assertFalse(body.contains("&copy;"));
    assertEquals(body, m.getBody().stringValue());
  }

  @Test
  void attachmentsMustExistAndStayUnder10MB(@TempDir Path dir) throws Exception {
    EmailMessage m = message(w, "ann@example.org");
    // A missing file is refused with -1 and a DTT message.
    assertEquals(-1, m.addAttachment(new IDVariant(dir.resolve("missing.pdf").toString())));
    assertTrue(w.DTTObj.Contains("invalid filePath, impossible to access the file"));
    Path big = dir.resolve("big.bin");
    try (RandomAccessFile f = new RandomAccessFile(big.toFile(), "rw")) {
      // 10,000,001 bytes is one byte over 10,000,000, enough to be refused; setLength sizes the
      // file without writing content.
      f.setLength(10000001);
    }
    assertEquals(-1, m.addAttachment(new IDVariant(big.toString())));
    assertTrue(w.DTTObj.Contains("Impossible to attach a file whose size is greater than 10MB"));
  }

  @Test
  void sentFromTheSendingSession(@TempDir Path dir) throws Exception {
    // Starts the emailSend session from w and builds the message in that session directly.
    MyWebEntryPoint sending = (MyWebEntryPoint) WebEntryPoint.SSManager.StartSession(w, "emailSend");
    EmailMessage m = message(sending, "ann@example.org");
    m.addRecipient(new IDVariant("bob@example.org;carl@example.org"), new IDVariant("cc"));
    m.addRecipient(new IDVariant("dora@example.org"), new IDVariant("bcc"));
    Path dropped = Files.writeString(dir.resolve("dropped.txt"), "x");
    m.addAttachment(new IDVariant(dropped.toString()));
    // Clears the dropped file, so only invoice.txt is attached when sending.
    m.removeAllAttachments();
    Path invoice = Files.writeString(dir.resolve("invoice.txt"), "Total: 10");
    m.addAttachment(new IDVariant(invoice.toString()));
    assertEquals(0, m.Send());
    // Four deliveries: the To recipient, the two Cc recipients split at the semicolon, and the Bcc
    // recipient.
    assertTrue(smtp.waitForIncomingEmail(5000, 4));
    MimeMessage got = smtp.getReceivedMessagesForDomain("ann@example.org")[0];
    assertEquals("Invoice 12", got.getSubject());
    assertEquals(new InternetAddress("noreply@example.org", "Ixro Desk"), got.getFrom()[0]);
    assertEquals("help@example.org", got.getReplyTo()[0].toString());
    assertEquals(2, got.getRecipients(jakarta.mail.Message.RecipientType.CC).length);
    // Bcc recipients receive the mail but are not listed in its header.
    assertNull(got.getRecipients(jakarta.mail.Message.RecipientType.BCC));
    assertEquals(4, smtp.getReceivedMessages().length);
    MimeMultipart parts = (MimeMultipart) got.getContent();
    assertTrue(((String) parts.getBodyPart(0).getContent()).contains("Your invoice is ready."));
    // Two parts: the body text first, then the one attachment kept.
    assertEquals(2, parts.getCount());
    assertEquals("invoice.txt", parts.getBodyPart(1).getFileName());
  }

  @Test
  void sentFromABrowserSessionThroughTheSendingSession() throws Exception {
    // Built in the browser session w; Send still succeeds and one mail arrives.
    EmailMessage m = message(w, "ann@example.org");
    assertEquals(0, m.Send());
    assertTrue(smtp.waitForIncomingEmail(5000, 1));
    assertEquals("Invoice 12", smtp.getReceivedMessages()[0].getSubject());
  }

  @Test
  void nothingIsSentWithoutAValidToRecipient() {
    EmailMessage wrong = message(w, "ann@example.org");
    // An invalid Cc address is logged when added, then makes Send return -1 with a message listing
    // it.
    wrong.addRecipient(new IDVariant("not-an-address"), new IDVariant("cc"));
    assertTrue(w.DTTObj.Contains("The address 'not-an-address' is not valid"));
    assertEquals(-1, wrong.Send());
    assertTrue(w.DTTObj.Contains("The following wrong email addresses have been set in EmailMessage: not-an-address; the email will not be sent"));
    // Built without the factory and given only a Cc recipient, so Send logs that no To recipient
    // exists.
    EmailMessage noTo = new EmailMessage(w, imdb);
    noTo.setEMailMessageBasicConfiguration(configuration(w));
    noTo.addRecipient(new IDVariant("bob@example.org"), new IDVariant("cc"));
    noTo.Send();
    assertTrue(w.DTTObj.Contains("No 'To' recipient found, impossible to setEmailDataToMailer"));
    // No mail arrives within 500 ms from either message.
    assertFalse(smtp.waitForIncomingEmail(500, 1));
  }
}
