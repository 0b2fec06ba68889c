// Stand-in for the host framework (com.progamma), which is not to be had: file functions.
package com.progamma;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.ZoneId;

public class VBFiles {

  public static boolean FileExists(IDVariant path) {
    return new File(path.stringValue()).isFile();
  }

  public static void Kill(IDVariant path) throws IOException {
    Files.delete(new File(path.stringValue()).toPath());
  }

  public static void Rename(IDVariant from, IDVariant to) throws IOException {
    Files.move(new File(from.stringValue()).toPath(), new File(to.stringValue()).toPath(), StandardCopyOption.ATOMIC_MOVE);
  }

  /** The time the file was last written. */
  public static IDVariant FileDateTime(IDVariant path) throws IOException {
    return new IDVariant(LocalDateTime.ofInstant(Files.getLastModifiedTime(new File(path.stringValue()).toPath()).toInstant(), ZoneId.systemDefault()).withNano(0));
  }

  public static IDVariant FileLen(IDVariant path) {
    return new IDVariant(new File(path.stringValue()).length());
  }
}
