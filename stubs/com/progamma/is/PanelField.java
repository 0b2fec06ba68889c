// Stand-in for the host framework (com.progamma), which is not to be had: a field of a panel.
package com.progamma.is;

import java.io.Serializable;

public class PanelField implements Serializable {
  public String Header = "", DBCode = "", ClassName = "", ToolTip = "";
  public int Flags, VisStyle, GroupId;
  public boolean Active;
  public int[] Rect = new int[0], HeaderSize = new int[0];
}
