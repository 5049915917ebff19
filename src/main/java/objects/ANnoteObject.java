package objects;

import java.util.Objects;

/**
 * <B>ANnoteObject</B> is one user note: its date, its author and its text.
 */
public class ANnoteObject
{
  private long date;
  private String user;
  private String text;

  public ANnoteObject(long date, String user, String text) {
      this.date = date;
      this.user = user;
      this.text = text;
  }

  public long getDate() {
      return date;
  }

/**
 * Returns TRUE if date, user and text of both notes are the same.
 */
  public boolean equal(ANnoteObject other) {
      return date==other.date && Objects.equals(user, other.user)
          && Objects.equals(text, other.text);
  }
}
