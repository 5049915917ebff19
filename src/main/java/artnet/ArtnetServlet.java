package artnet;

import base.ANlogger;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <B>ArtnetServlet</B> is the base class of the servlets: debug log and
 * handling of invalid sessions.
 */
public class ArtnetServlet extends HttpServlet
{
  private String sectionN;

  public ArtnetServlet(String sectionN) {
      this.sectionN = sectionN;
  }

  protected void debug(String msg) {
      ANlogger.debug(sectionN + ": " + msg);
  }

/**
 * Writes each request parameter as name=value to the debug log.
 */
  protected void debugListRequestElements(HttpServletRequest request) {
      Enumeration names = request.getParameterNames();
      while (names.hasMoreElements()) {
          String name = (String)names.nextElement();
          debug("    " + name + "=" + request.getParameter(name));
      }
  }

/**
 * Logs msg and answers 401 Unauthorized.
 */
  protected void actionOnInvalidSession(HttpServletRequest request, String msg,
            HttpServletResponse response) throws IOException {
      debug("invalid session: " + msg);
      response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
  }
}
