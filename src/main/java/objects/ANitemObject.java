package objects;

/**
 * <B>ANitemObject</B> is one item (a scanned page) of an item list.
 */
public class ANitemObject
{
  private int number;
  private int formNum;
  private boolean marked = false;

  public ANitemObject(int number, int formNum) {
      this.number = number;
      this.formNum = formNum;
  }

  public int getNumber() {
      return number;
  }

  public int getFormNum() {
      return formNum;
  }

  public boolean getMarked() {
      return marked;
  }

  public void mark() {
      marked = true;
  }

  public void unmark() {
      marked = false;
  }
}
