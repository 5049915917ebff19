package artnet;

/**
 * <B>Userdata</B> of a logged-in user, kept in the HTTP session.
 */
public class Userdata
{
  private String username;
  private String jspName;

  public Userdata(String username, String jspName) {
      this.username = username;
      this.jspName = jspName;
  }

  public String getUsername() {
      return username;
  }

/**
 * Returns the page that the user's dialogs come from
 */
  public String getJspName() {
      return jspName;
  }
}
