package artnet;

/**
 * <B>ANformAction</B> is one form action: the name that a form sends and its id.
 */
public class ANformAction
{
  private String name;
  private int id;

  public ANformAction(String name, int id) {
      this.name = name;
      this.id = id;
  }

  public String name() {
      return name;
  }

  public int id() {
      return id;
  }

  @Override
  public String toString() {
      return name + " (" + id + ")";
  }
}
