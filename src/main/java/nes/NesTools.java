package nes;

import java.net.InetAddress;

public class NesTools
{
  /**
   * The IP address of this machine.
   */
  public static String getIpAddress() throws Exception
  {
    // Throws when the local host name cannot be resolved.
    return InetAddress.getLocalHost().getHostAddress();
  }
}
