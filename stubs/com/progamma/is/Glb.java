// Stand-in for the host framework (com.progamma), which is not to be had: the application's globals.
package com.progamma.is;

public class Glb {
  /** How many form constants the loaded application and components already use. */
  public static int FilledTo = 0;

  public Glb() {
  }

  public static boolean ClassWithPackage(Class c) {
    return c.getPackage() != null && !c.getPackage().getName().isEmpty();
  }
}
