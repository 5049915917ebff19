package dialog;

import artnet.ANclients;
import artnet.ANformAction;
import artnet.ANformActions;
import artnet.ArtnetServlet;
import artnet.Userdata;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import login.LoginUserList;

/**
 * <B>DialogServlet</B> handles dialog transactions between a user and the 
 * server.
 */

@WebServlet(name = "Dialog", urlPatterns = {"/dialog"})

public class DialogServlet extends ArtnetServlet
{
  // Section name handed to ArtnetServlet.
  private static final String sectionN = "DialogServlet";
  
  private static final int ACTION_NO_ACTION    = 0;
  
  private static final int ACTION_ADMIN_INFOS     = 10;
  private static final int ACTION_TOPIC_NOTES     = 11;

  private ANformActions actions = null;

  
  public DialogServlet() {
      super(sectionN);
      // Actions are built once per servlet instance and shared by all requests.
      actions = registerActions();
  }
  
/** 
 * Fills and registers the map of actions.<BR> 
 * The mapping name is used as input parameter "action" in JSP files, 
 * the integer id is returned 
 * when JSP's form defined by this mapping is submitted 
 * @return the registered actions
 */
  private ANformActions registerActions() {
      ANformActions actions = new ANformActions();
      // The names are the values of the "action" request parameter. Each id must match a case in
      // doPost.
      actions.register("admininfos",  ACTION_ADMIN_INFOS);
      actions.register("topicnotes",  ACTION_TOPIC_NOTES);
      return actions;
  }
  
  private boolean processNewTopicNote(Userdata ud, HttpServletRequest request) {
      if (ud==null) return false;
      
      String newnote = request.getParameter("newnote");
     
      debug("processNewTopicNote, newnote=" + newnote);
          
      if (newnote!=null && newnote.length()>0)
          {
          }
      
          // Returns true whenever ud is present, whatever the note parameter holds.
          return true;
  }
  
  private boolean processNewDir(Userdata ud, HttpServletRequest request) {
      if (ud==null) return false;
      
      String dirname  = request.getParameter("dirname");
      String dispname = request.getParameter("dispname");
     
      // Only logs the two parameters. Nothing is created.
      debug("processNewDir, dirname=" + dirname + ", dispname=" + dispname);
          
      return true;
  }
  
/** 
 * method that interprets the Http request an dispatches 
 * to the appropriate processing methods.<BR>
 * Handles dialogs between user and server.<BR><BR>
 * Executed actions
 * <LI> ACTION_ADMIN_INFOS<BR>
 * <LI> ACTION_TOPIC_NOTES<BR>
*/
  
  @Override
  protected void doPost(HttpServletRequest request,
            HttpServletResponse response)
    throws ServletException, IOException
    {
      Userdata ud = null;

      debug("########### DialogServlet:doPost() ############");
      
      // These early returns write nothing to the response.
      if (request==null) 
      {
        debug("doPost: HttpServletRequest request == null!!!");
        return;
      }
      
      debugListRequestElements(request);
      
      if (actions==null) {
        debug("no action defined (registerActions() is empty?)!");
        return;
      }
      
      ANformAction action = actions.getAction(request, false);
      if (action==null) { // Look for html-image button
          action = actions.findAction(request, false);
          if (action==null) {
            debug("requested action not found!");
            return;
          }
      }  

      debug("checking Http-Session...");
      // getSession() creates a session when none exists. A fresh session then has no Userdata and
      // is rejected below.
      HttpSession httpSession = request.getSession();
      if (httpSession==null) {
        actionOnInvalidSession(request, "doPost(), httpSession is null", response);
        return; // empty or unusable session
      }
      debug("...done [Http-Session].");
      
      String sessionID = httpSession.getId();
      
      debug("getting Userdata from Session...");
      // The attribute name must match the one used when the session was filled.
      ud = (Userdata)(httpSession.getAttribute("Userdata"));
      if (ud==null) {
            actionOnInvalidSession(request, "doPost(), Userdata is null", response);
            return; // empty or unusable session
      }  
      debug("...done [Userdata]");
      
      debug("Connection to ANserver aus Session holen...");
      // The session must hold a live connection under "myConnection", or the request is treated as
      // an invalid session.
      ANclients srvConns = (ANclients)(httpSession.getAttribute("myConnection"));
      if (srvConns==null || srvConns.isConnected()==false) {
            actionOnInvalidSession(request, "doPost(), srvConns is null or isConnected is FALSE", response);
            return; // connection to server lost
      }  
      debug("...done [Connection to ANserver]");

      if (action!=null) {
        String jspName = ud.getJspName();
        debug("ACTION=" + action);
          switch(action.id())
          {
            case ACTION_TOPIC_NOTES:
              // Activity is recorded before the action is processed.
              LoginUserList.activity(sessionID, ud.getUsername());
              processNewTopicNote(ud, request);
              break;
              
            // The "admininfos" action is handled by processNewDir.
            case ACTION_ADMIN_INFOS:
              LoginUserList.activity(sessionID, ud.getUsername());
              processNewDir(ud, request);
              break;
              
            default:
            break;
          }
        // The user goes back to the page the dialog came from.
        response.sendRedirect(jspName);
      } else {
        debug("doPost, action not found. Calling superclass ArtnetServlet...");
        super.doPost(request,response);
      }
      
      return;
      
    }
}
