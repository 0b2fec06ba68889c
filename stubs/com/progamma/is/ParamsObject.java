// Stand-in for the host framework (com.progamma), which is not to be had: the application's parameters.
package com.progamma.is;

import java.io.Serializable;

public class ParamsObject implements Serializable {
  /** Whether the application uses the fluid layout. */
  public boolean UseFluid;
}
