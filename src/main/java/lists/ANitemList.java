package lists;

import java.util.ArrayList;
import java.util.Iterator;

import objects.ANitemObject;

/**
 * <B>ANitemList</B> contains instances of class ANitemObject,
 * the items (scanned pages) of one or more forms.
 */
public class ANitemList extends ArrayList
{
/**
 * Returns the highest form number; forms run 1..n (0 when empty)
 */
  public int getNumOfForms() {
      int forms = 0;
      Iterator it = iterator();
      while (it.hasNext()) {
          forms = Math.max(forms, ((ANitemObject)it.next()).getFormNum());
      }
      return forms;
  }

  public void unmark() {
      Iterator it = iterator();
      while (it.hasNext()) {
          ((ANitemObject)it.next()).unmark();
      }
  }

/**
 * Returns the lowest page number (999999 when empty)
 */
  public int getFirstNumber() {
      int first = 999999;
      Iterator it = iterator();
      while (it.hasNext()) {
          first = Math.min(first, ((ANitemObject)it.next()).getNumber());
      }
      return first;
  }

/**
 * Returns the highest page number (0 when empty)
 */
  public int getLastNumber() {
      int last = 0;
      Iterator it = iterator();
      while (it.hasNext()) {
          last = Math.max(last, ((ANitemObject)it.next()).getNumber());
      }
      return last;
  }

/**
 * Returns the first unmarked item with that page number, or NULL if there is none
 */
  public ANitemObject searchPageNumUnmarked(int num) {
      Iterator it = iterator();
      while (it.hasNext()) {
          ANitemObject obj = (ANitemObject)it.next();
          if (!obj.getMarked() && obj.getNumber()==num) return obj;
      }
      return null;
  }
}
