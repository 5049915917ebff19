package login;

import artnet.ANclients;
import artnet.ArtnetServlet;
import artnet.Userdata;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <B>LoginServlet</B> logs a user in: it connects the session to the ANserver and
 * fills the HTTP session that the dialogs check. A plain sign-in stand-in: no password.
 */

@WebServlet(name = "Login", urlPatterns = {"/login"})

public class LoginServlet extends ArtnetServlet
{
  private static final String sectionN = "LoginServlet";

  public LoginServlet() {
      super(sectionN);
  }

  @Override
  protected void doPost(HttpServletRequest request,
            HttpServletResponse response)
    throws ServletException, IOException
    {
      debug("########### LoginServlet:doPost() ############");
      debugListRequestElements(request);

      String username = request.getParameter("username");
      // jspname is the page that the user's dialogs come from and return to.
      String jspName = request.getParameter("jspname");
      if (username==null || username.length()<=0 || jspName==null || jspName.length()<=0) {
        actionOnInvalidSession(request, "doPost(), username or jspname is empty", response);
        return;
      }

      // The ANserver is named by the system properties anserver.host and anserver.port.
      ANclients srvConns = new ANclients(System.getProperty("anserver.host", "localhost"),
                                         Integer.getInteger("anserver.port", 4711));
      try {
        srvConns.connect();
      } catch (IOException e) {
        actionOnInvalidSession(request, "doPost(), no connection to ANserver: " + e, response);
        return;
      }

      HttpSession httpSession = request.getSession();
      httpSession.setAttribute("Userdata", new Userdata(username, jspName));
      httpSession.setAttribute("myConnection", srvConns);
      LoginUserList.activity(httpSession.getId(), username);
    }
}
