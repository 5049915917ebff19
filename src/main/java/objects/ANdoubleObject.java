package objects;

/**
 * <B>ANdoubleObject</B> is one pair of a double-page view: left and right item,
 * either of which may be null.
 */
public class ANdoubleObject
{
  private ANitemObject left;
  private ANitemObject right;
  private int count = 0;
  private boolean firstOrLastHalf = false;
  private boolean selected = false;
  private int modified = 0;

  public ANdoubleObject(ANitemObject left, ANitemObject right) {
      this.left = left;
      this.right = right;
  }

  public ANitemObject leftItem() {
      return left;
  }

  public ANitemObject rightItem() {
      return right;
  }

  public void setCount(int count) {
      this.count = count;
  }

  public int getCount() {
      return count;
  }

  public void setFirstOrLastHalf(boolean firstOrLastHalf) {
      this.firstOrLastHalf = firstOrLastHalf;
  }

/**
 * Returns TRUE if the left or the right item has the page number
 */
  public boolean hasPageNum(int pagenum) {
      return (left!=null && left.getNumber()==pagenum)
          || (right!=null && right.getNumber()==pagenum);
  }

  public boolean getSelected() {
      return selected;
  }

  public void setSelected() {
      selected = true;
  }

  public void setUnselected() {
      selected = false;
  }

  public void setModified(int modified) {
      this.modified = modified;
  }

/**
 * Nothing filters pairs yet, so every pair passes.
 */
  public boolean passedFilter() {
      return true;
  }

/**
 * HTML id of this pair, unique within its list
 */
  public String getId() {
      return "dbl" + count;
  }

/**
 * HTML id of the DIV that shows this pair
 */
  public String getDIVId() {
      return "div" + count;
  }

  private static String pageNum(ANitemObject item) {
      return (item==null) ? "-" : String.valueOf(item.getNumber());
  }

  @Override
  public String toString() {
      return "count=" + count + " (" + pageNum(left) + "," + pageNum(right) + ")";
  }
}
