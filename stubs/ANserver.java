// Stand-in for the ANserver, the back-end server that a logged-in session keeps a connection to.
// The real server can't be had here: this one accepts connections and holds each open until its
// client closes it. Start: java stubs/ANserver.java [port]   (default 4711)

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class ANserver
{
  public static void main(String[] args) throws IOException {
      int port = (args.length>0) ? Integer.parseInt(args[0]) : 4711;
      try (ServerSocket server = new ServerSocket(port)) {
          System.out.println("ANserver stand-in listening on port " + port);
          while (true) {
              Socket client = server.accept();
              System.out.println("connection from " + client.getRemoteSocketAddress());
              new Thread(() -> hold(client)).start();
          }
      }
  }

  private static void hold(Socket client) {
      try (client; InputStream in = client.getInputStream()) {
          while (in.read()>=0) {
              // the stand-in reads and drops whatever the client sends
          }
      } catch (IOException e) {
          // a broken connection ends like a closed one
      }
      System.out.println("connection closed: " + client.getRemoteSocketAddress());
  }
}
