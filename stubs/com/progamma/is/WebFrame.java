// Stand-in for the host framework (com.progamma), which is not to be had: a frame of a form.
package com.progamma.is;

import java.io.Serializable;

public class WebFrame implements Serializable {
  public String Caption = "";

  public void set_Caption(String caption) {
    Caption = caption;
  }
}
