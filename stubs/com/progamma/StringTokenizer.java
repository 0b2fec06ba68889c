// Stand-in for the host framework (com.progamma), which is not to be had: splits a text on a delimiter.
package com.progamma;

import java.util.ArrayList;

/** The tokens between the delimiters, empty ones left out. */
public class StringTokenizer {
  private final ArrayList<String> tokens = new ArrayList<>();
  private int next;

  public StringTokenizer() {
  }

  public void setString(IDVariant text, IDVariant delimiter) {
    tokens.clear();
    next = 0;
    String t = text.stringValue(), d = delimiter.stringValue();
    int from = 0;
    while (true) {
      int at = d.isEmpty() ? -1 : t.indexOf(d, from);
      String token = at < 0 ? t.substring(from) : t.substring(from, at);
      if (!token.isEmpty()) tokens.add(token);
      if (at < 0) break;
      from = at + d.length();
    }
  }

  public boolean hasNext() {
    return next < tokens.size();
  }

  public IDVariant next() {
    return new IDVariant(tokens.get(next++));
  }
}
