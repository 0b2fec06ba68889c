// Stand-in for the public-IP lookup service that AppTools.getPublicIPAddress calls, which is not to
// be reached from here: a small HTTP server on this machine answering {"ip": "<the caller's address>"}.
package ipservice;

import com.sun.net.httpserver.HttpServer;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class PublicIpLookup {

  /**
   * Starts the service on a free port of the loopback address and sets the system property
   * "idl.host.HOST", which points the lookup's host at it for IDL.HttpRequest.
   */
  public static HttpServer start(String host) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      // Gives a loopback address, unlike a real lookup, which gives the public one.
      byte[] body = new JSONObject().put("ip", exchange.getRemoteAddress().getAddress().getHostAddress()).toString().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    System.setProperty("idl.host." + host, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    return server;
  }
}
