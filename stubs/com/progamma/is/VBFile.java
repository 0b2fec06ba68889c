// Stand-in for the host framework (com.progamma), which is not to be had: the session's numbered files.
package com.progamma.is;

import com.progamma.IDVariant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

public class VBFile implements Serializable {
  private transient HashMap<Integer, BufferedReader> open;
  private int last;

  private HashMap<Integer, BufferedReader> open() {
    if (open == null) open = new HashMap<>();
    return open;
  }

  public IDVariant FreeFile() {
    return new IDVariant(++last);
  }

  public void OpenForInput(IDVariant path, IDVariant fileNo) throws IOException {
    open().put(fileNo.intValue(), Files.newBufferedReader(Paths.get(path.stringValue()), StandardCharsets.UTF_8));
  }

  /** The next line, empty at the end of the file. */
  public IDVariant ReadLine(IDVariant fileNo) throws IOException {
    String line = open().get(fileNo.intValue()).readLine();
    return new IDVariant(line == null ? "" : line);
  }
}
