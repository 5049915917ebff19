package artnet;

import java.io.IOException;
import java.net.Socket;

/**
 * <B>ANclients</B> is a session's connection to the ANserver.
 */
public class ANclients
{
  private String host;
  private int port;
  private Socket socket = null;

  public ANclients(String host, int port) {
      this.host = host;
      this.port = port;
  }

/**
 * Opens the TCP connection to the ANserver.
 */
  public void connect() throws IOException {
      socket = new Socket(host, port);
  }

  public boolean isConnected() {
      return socket!=null && !socket.isClosed();
  }
}
