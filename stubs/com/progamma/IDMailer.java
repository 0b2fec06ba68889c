// Stand-in for the host framework (com.progamma), which is not to be had: sends an HTML e-mail through an SMTP relay with Jakarta Mail.
package com.progamma;

import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

/** Secure types: 0 plain, 1 SSL/TLS from the start, 2 STARTTLS. */
public class IDMailer {
  public String _Encoding = "utf-8";
  public String Organization = "";
  public String FromAddress = "";
  public String FromName = "";
  public String Subject = "";
  public String HTMLBody = "";

  private String host = "localhost", user = "", password = "";
  private int port = 25, secureType;
  private final ArrayList<String> replyTo = new ArrayList<>(), to = new ArrayList<>(), cc = new ArrayList<>(), bcc = new ArrayList<>();
  private final ArrayList<String[]> attachments = new ArrayList<>();

  public IDMailer() {
  }

  public void SetRelayServer(String host, int port, String user, String pwd, int secureType) {
    this.host = host;
    this.port = port;
    this.user = user;
    this.password = pwd;
    this.secureType = secureType;
  }

  public void AddReplyToAddress(String address) {
    if (!address.isEmpty()) replyTo.add(address);
  }

  public void AddToAddress(String address) {
    to.add(address);
  }

  public void AddCCAddress(String address) {
    cc.add(address);
  }

  public void AddBCCAddress(String address) {
    bcc.add(address);
  }

  /** The file, the name it is sent under (the file's name when empty) and its content type (guessed when empty). */
  public void AddAttachment(String file, String name, String contentType) {
    attachments.add(new String[] { file, name, contentType });
  }

  private static InternetAddress[] addresses(ArrayList<String> list) throws Exception {
    InternetAddress[] a = new InternetAddress[list.size()];
    for (int i = 0; i < a.length; i++) a[i] = new InternetAddress(list.get(i).trim());
    return a;
  }

  public void SendMail() {
    try {
      Properties p = new Properties();
      p.put("mail.smtp.host", host);
      p.put("mail.smtp.port", String.valueOf(port));
      p.put("mail.smtp.auth", String.valueOf(!user.isEmpty()));
      if (secureType == 1) p.put("mail.smtp.ssl.enable", "true");
      if (secureType == 2) p.put("mail.smtp.starttls.required", "true");
      if (secureType == 2) p.put("mail.smtp.starttls.enable", "true");
      Session session = Session.getInstance(p, user.isEmpty() ? null : new Authenticator() {
        protected PasswordAuthentication getPasswordAuthentication() {
          return new PasswordAuthentication(user, password);
        }
      });
      MimeMessage m = new MimeMessage(session);
      m.setFrom(new InternetAddress(FromAddress, FromName, _Encoding));
      m.setReplyTo(addresses(replyTo));
      if (!Organization.isEmpty()) m.setHeader("Organization", Organization);
      m.setRecipients(Message.RecipientType.TO, addresses(to));
      m.setRecipients(Message.RecipientType.CC, addresses(cc));
      m.setRecipients(Message.RecipientType.BCC, addresses(bcc));
      m.setSubject(Subject, _Encoding);
      MimeMultipart mp = new MimeMultipart();
      MimeBodyPart body = new MimeBodyPart();
      body.setText(HTMLBody, _Encoding, "html");
      mp.addBodyPart(body);
      for (String[] a : attachments) {
        MimeBodyPart part = new MimeBodyPart();
        part.attachFile(new File(a[0]), a[2].isEmpty() ? null : a[2], null);
        if (!a[1].isEmpty()) part.setFileName(a[1]);
        mp.addBodyPart(part);
      }
      m.setContent(mp);
      Transport.send(m);
    } catch (Exception e) {
      throw new RuntimeException("SendMail failed: " + e.getMessage(), e);
    }
  }
}
