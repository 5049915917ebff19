/*
 * Runs LoginServlet and DialogServlet in an embedded Jetty on a free port and drives them over
 * HTTP as a browser would. A loopback listening socket takes the place of the ANserver: its port
 * goes into the system property anserver.port, which LoginServlet reads on each login. Every test
 * gets a fresh cookie store, hence a fresh session, and a buffer that replaces System.err, where
 * ANlogger writes, so the assertions can check which dialog steps ran.
 */
package dialog;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.CookieManager;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import login.LoginServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DialogServletTest {

    private static Server server;
    private static ServerSocket anserver;
    private static String base;
    private static final PrintStream err = System.err;
    private ByteArrayOutputStream log;
    private HttpClient client;

    @BeforeClass
    public static void start() throws Exception {
        // This socket never accepts, yet connect() still succeeds because the system queues
        // incoming connections in the backlog of 50.
        anserver = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("anserver.port", String.valueOf(anserver.getLocalPort()));
        server = new Server(0);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.addServlet(LoginServlet.class, "/login");
        context.addServlet(DialogServlet.class, "/dialog");
        server.setHandler(context);
        server.start();
        base = "http://localhost:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        // Puts back the System.err saved when the class loaded, since each test replaced it.
        System.setErr(err);
        server.stop();
        anserver.close();
    }

    @Before
    public void newUser() {
        // A new CookieManager carries no session cookie, so each test starts logged out.
        client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
    }

    private HttpResponse<Void> send(String path, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(base + path))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        // HttpClient follows no redirects by default, so a 302 from the dialog reaches the test
        // unchanged.
        return client.send(request, HttpResponse.BodyHandlers.discarding());
    }

    private int post(String path, String form) throws Exception {
        return send(path, form).statusCode();
    }

    @Test
    public void logIn() throws Exception {
        // An empty username and a missing jspname are both rejected before any connection is
        // tried.
        assertEquals(401, post("/login", "username=&jspname=notes.jsp"));
        assertEquals(401, post("/login", "username=alice"));
        // Binding and closing at once leaves a port with no listener, so the login's connect is
        // refused and answered with 401.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("anserver.port", String.valueOf(closed.getLocalPort()));
        assertEquals(401, post("/login", "username=alice&jspname=notes.jsp"));
        System.setProperty("anserver.port", String.valueOf(anserver.getLocalPort()));
        assertEquals(200, post("/login", "username=alice&jspname=notes.jsp"));
        // The same client sends the session cookie from the login, and the redirect goes to the
        // jspname given there, notes.jsp.
        HttpResponse<Void> back = send("/dialog", "action=topicnotes");
        assertEquals(302, back.statusCode());
        assertEquals(base + "/notes.jsp", back.headers().firstValue("Location").orElse(null));
        assertTrue(log.toString().contains("processNewTopicNote"));
    }

    @Test
    public void topicNote() throws Exception {
        post("/login", "username=alice&jspname=notes.jsp");
        // The plus sign in the form arrives decoded as a space, as the log line below shows.
        assertEquals(302, post("/dialog", "action=topicnotes&newnote=first+note"));
        assertTrue(log.toString().contains("LoginUserList: activity of alice"));
        assertTrue(log.toString().contains("processNewTopicNote, newnote=first note"));
    }

    @Test
    public void adminInfosAlsoAsImageButton() throws Exception {
        post("/login", "username=bob&jspname=admin.jsp");
        assertEquals(302, post("/dialog", "action=admininfos&dirname=d1&dispname=One"));
        // There is no action parameter here, so the image button's admininfos.x is expected to
        // select the same action.
        assertEquals(302, post("/dialog", "admininfos.x=4&admininfos.y=7&dirname=d2&dispname=Two"));
        assertTrue(log.toString().contains("processNewDir, dirname=d1, dispname=One"));
        assertTrue(log.toString().contains("processNewDir, dirname=d2, dispname=Two"));
    }

    @Test
    public void noLoginOrUnknownAction() throws Exception {
        assertEquals(401, post("/dialog", "action=topicnotes&newnote=x"));
        post("/login", "username=carol&jspname=notes.jsp");
        // Neither an unknown name nor a different case of a known one is expected to start a
        // dialog step; status codes are not checked.
        post("/dialog", "action=nosuchaction&newnote=x");
        post("/dialog", "action=TopicNotes&newnote=x");
        assertFalse(log.toString().contains("processNew"));
    }
}
