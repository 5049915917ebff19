package login;

import base.ANbase;
import base.ANlogger;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <B>LoginUserList</B> is the list of logged-in users: when each session was last active.
 */
public class LoginUserList
{
  private static final Map<String, Date> lastActivity = new ConcurrentHashMap<>();

/**
 * Records that this user's session was active now.
 */
  public static void activity(String sessionID, String username) {
      Date now = ANbase.rightNow();
      lastActivity.put(sessionID, now);
      ANlogger.debug("LoginUserList: activity of " + username + ", session " + sessionID + " at " + now);
  }
}
