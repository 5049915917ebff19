package lists;

import base.ANbase;
import base.ANlogger;
import base.LanguageBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import objects.ANdoubleObject;
import objects.ANitemObject;

/**
 * <B>ANdoubleList</B> contains instances of class ANdoubleObject.<BR>
 * Sorts, generates list from ANitemList.<BR>
 * This list contains the left and right doublepage view.<BR>
 * (also called "Buchgrafik" in comparison to a "linear" sequential list)
 */


public class ANdoubleList extends ArrayList
{
  private static final String sectionN = "ANdoubleList";
  // sorting option flags
  public  static final int DEFAULT_SORT = 0;
  /**
   * SORTBYPAGENUM has the same value as DEFAULT_SORT, so the default sorts by page number.
   */
  public  static final int NOSORT = -1;
  public  static final int SORTBYPAGENUM = 0;
  
  private int sort = DEFAULT_SORT;
  
  public ANdoubleList(ANitemList itemlist) {
      // The list is built at construction. A null item list leaves it empty.
      generateList(itemlist);
  }
  
  private static void debug(String msg)
  {
    ANlogger.debug("ANdoubleList: " + msg);
  }
  
  private static String getMsg(String lang, String msgID) {
    return LanguageBundle.getMsg(lang, sectionN, msgID);
  }
  
/**
 * Determines if the page numbers in this bound volume are discrete.<BR>
 * Currently every item list is regarded as discrete.
 */

    private boolean discretePageNumOrder(ANitemList itemlist)
    {
      ANitemObject obj;
      
      Iterator it = itemlist.iterator();
      while (it.hasNext()) {
        obj = (ANitemObject)it.next();
        
      }
      
      return true;
    }

    private static int maxFormNum(ANdoubleObject obj) {
        // A pair with no items counts as form 0. Otherwise it takes the larger form number of its
        // items.
        if (obj.leftItem()==null && obj.rightItem()==null) return 0;
        if (obj.leftItem()==null) return obj.rightItem().getFormNum();
        if (obj.rightItem()==null) return obj.leftItem().getFormNum();
        if (obj.leftItem().getFormNum() < obj.rightItem().getFormNum()) {
            return obj.rightItem().getFormNum();
        }
            
        return obj.leftItem().getFormNum();
    }
    
    private static int minPageNum(ANdoubleObject obj) {
        // 99999 keeps a missing side from being the minimum. A pair with no items yields 99999.
        int left=99999, right=99999;
        if (obj.leftItem()!=null) {
            left = obj.leftItem().getNumber();
        }
        if (obj.rightItem()!=null) {
            right = obj.rightItem().getNumber();
        }
        
        if (left < right) return left;
        return right;
    }
    
    final static Comparator cmpByFormNum = new Comparator() {
        public int compare(Object o1, Object o2) {
            ANdoubleObject do1 = (ANdoubleObject)o1;
            ANdoubleObject do2 = (ANdoubleObject)o2;
            int num1 = maxFormNum(do1);
            int num2 = maxFormNum(do2);
            return (num1-num2);
        }
    };
            
    final static Comparator cmpByPageNum = new Comparator() {
        public int compare(Object o1, Object o2) {
            ANdoubleObject do1 = (ANdoubleObject)o1;
            ANdoubleObject do2 = (ANdoubleObject)o2;
            int cmp = cmpByFormNum.compare(o1, o2);
            cmp=0;
            if (cmp==0) {
                if (do1.leftItem()==null && do1.rightItem()==null) return -1;
                if (do2.leftItem()==null && do2.rightItem()==null) return 1;
                
                // Pairs are ordered by the lowest page they hold. Example: (4,5) comes before
                // (6,7).
                int s1 = minPageNum(do1);
                int s2 = minPageNum(do2);
                if (s1==s2) return 0;
                  
                return (s1-s2);
            }
            return cmp;
        }
    };
            
/**
 * sorts this ANdoubleList
 */

  private void sort()
  {
    Comparator cmp = null;
    // NOSORT keeps generation order. Any other value sorts by page number.
    switch (sort) {
        case NOSORT:
            return;
        case SORTBYPAGENUM:
            cmp = cmpByPageNum;
            break;
        default:
            cmp = cmpByPageNum;
            break;
    }
    
    if (cmp!=null) {
        Collections.sort(this, cmp);
    }
    
  }
  
/**
 * Generates list from ANitemList.  
 * It is assumed, that the list is not sorted.<BR>
 * Each page is paired with its neighbour page (even page left,
 * odd page right) if that one is not already used.
 */
 
 private void generateList(ANitemList itemlist)
 {
    
     if (itemlist==null) return;
     
    ANitemObject left, right;
    ANitemObject obj;
    Iterator it;
    int count;
    
    boolean formwise = false;
    // get number of forms defined in itemlist:
    int nrOfForms = itemlist.getNumOfForms();
    // Clears marks first, because marks decide which pages are already paired.
    itemlist.unmark();
    
    
    if (nrOfForms>1) {
        if (discretePageNumOrder(itemlist)) {
            formwise = false;
        } else {
            formwise = true;
        }
    } else {
        formwise = false;
    }
    
    if (formwise==true) {
        for (int form=1; form<=nrOfForms; form++) {
        }
    }
    
    int first, last;
    first = itemlist.getFirstNumber();
    last = itemlist.getLastNumber();

    // Pairing runs only when first is below 999999 and last is above 0. Otherwise the list stays
    // empty.
    if (first<999999 && last>0) {
        
        left = null;
        right = null;
        // Counts are given in item-list order before sorting. They start at 10000 and rise by one
        // per pair.
        count=10000; // start value of the display count
        it = itemlist.iterator();
        boolean firstOrLast;
        while (it.hasNext()) {
            obj = (ANitemObject)it.next();
            if (!obj.getMarked()) {
                // True for pages at or beyond the item list's first or last number.
                firstOrLast = (obj.getNumber()<=first || obj.getNumber()>=last);
                // Odd pages go right with page n-1 on the left, and even pages go left with page
                // n+1 on the right. Example: 5 pairs with 4, and 6 pairs with 7.
                if (ANbase.odd(obj.getNumber())) {
                    right = obj;
                    //search other (=left) page if not already marked
                    //...predecessor not necessarily in itemlist!
                    left = itemlist.searchPageNumUnmarked(obj.getNumber()-1);
                    
                } else {
                    //search other (=right) page if not already marked
                    left = obj;
                    right = itemlist.searchPageNumUnmarked(obj.getNumber()+1);
                }    
               // Marking both pages, including obj itself, keeps later iterations from pairing
               // them again.
               if (left!=null) {
                  left.mark();
                }
               if (right!=null) {
                  right.mark();
               }
               // When no unmarked partner exists, one side stays null and the pair shows a single
               // page.
               ANdoubleObject dblobj = new ANdoubleObject(left, right);
               dblobj.setCount(count);
                
               // record if this is the first or last scan image
               dblobj.setFirstOrLastHalf(firstOrLast);
                
               count++;
                
              add(dblobj);
            }
        }
           sort();
           // Marks are cleared again so the item list is left unmarked.
           itemlist.unmark();
    } //first<999999
 }  // generateList
 
 
/**
 * Searches the list for an item with a matching count-number
 * @param count  count number to search for (display order)
 * @return the searched item or NULL if not found
 */
 
 public ANdoubleObject findItem(int count)
 {
   for (int i=0; i<size(); i++) {
     ANdoubleObject dblobj = (ANdoubleObject)get(i);
     // Returns the first pair with that count.
     if (dblobj.getCount()==count) 
       return dblobj;
   }
   return null;
 }
 
 public ANdoubleObject findItem(String id)
 {
   return searchId(id);
 }
 
 public ANdoubleObject searchId(String id)
 {
   for (int i=0; i<size(); i++) {
     ANdoubleObject dblobj = (ANdoubleObject)get(i);
     // A null id matches nothing, because equals(null) is false.
     if (dblobj.getId().equals(id)) 
       return dblobj;
   }
   return null;
 }
 
 
/**
 * Searches the list for an item with a matching pagenumber
 * @param pgnum  page number to search for
 * @return the list position of the searched item or -1 if not found
 */
 
 public int searchListPosition(int pgnum)
 {
    ANdoubleObject dblobj;
    
    for (int i=0; i<size(); i++) {
      dblobj = (ANdoubleObject)get(i);
      // Returns the first pair that contains the page.
      if (dblobj.hasPageNum(pgnum)) return i;
    }
    
   return (-1);
 }
 
 
/**
 * Searches the list for an page number<BR>
 * @param pagenum searched page number
 * @return search Result: pointer to object or NULL if not found 
 */
 
 public ANdoubleObject searchPagenum(int pagenum)
 {
    ANdoubleObject dblobj;
    
    for (int i=0; i<size(); i++) {
      dblobj = (ANdoubleObject)get(i);
      if (dblobj!=null) {
        if (dblobj.hasPageNum(pagenum)) {
        return dblobj;
        }
      }
    }
    
   return null;
 }
 
/**
 * Searches the list for a given double object and returns
 * the prior one (predecessor in view)
 */
  
  public ANdoubleObject searchPredecessor(ANdoubleObject obj)
  {
    if (obj==null) return null;
    ANdoubleObject obj1, obj2;
    String objid = obj.getId();
    if (objid==null || objid.length()<=0) return null;

    for (int i=0; i<size()-1; i++) {
      obj1 = (ANdoubleObject)get(i);
          // A match found in obj1 means the element sits at index 0, since later matches are
          // caught one step earlier through obj2.
          if (obj1!=null 
             && obj1.getId().equals(objid)) 
               return null; //no predecessor exists
      obj2 = (ANdoubleObject)get(i+1);
          // The next element's DIV id also counts as a match for the given id.
          if (obj1!=null && obj2!=null && (obj2.getId().equals(objid)
             || (obj2.getDIVId().equals(objid)))) 
          return obj1;
    }
    
   return null;
  }
  
  public ANdoubleObject searchSuccessor(ANdoubleObject obj)
  {
    if (obj==null) return null;
    ANdoubleObject obj1;
    String objid = obj.getId();
    if (objid==null || objid.length()<=0) return null;
      
    for (int i=0; i<size(); i++) {
      obj1 = (ANdoubleObject)get(i);
      if (obj1!=null && obj1.getId()!=null) {
          if (obj1.getId().length()>0 && obj1.getId().equals(objid)) {
            // The last element has no successor.
            if (i+1>=size()) return null;
            return (ANdoubleObject)get(i+1);
          }
      }
    }
    
   return null;
  }
  
  /**
 * Looks for the previous item of the list element that has an id attribute
 * equal to the given String. The previous item is found in the sense that this
 * item appears (nearer) top of the list.
 * @param id the id that uniquely identifies the
 * searched-for element
 * @return the searched item or NULL if item not found
 */
 
 public ANdoubleObject findPreviousItem(String id)
 {
   ANdoubleObject curr = searchId(id);
   // An unknown id gives null from searchId, so null is returned.
   return searchPredecessor(curr);
 }
 
/**
 * Looks for the next item of the list element that has an id attribute
 * equal to the given String. The next item is found in the sense that this
 * item appears (nearer bottom of the list).
 * @param id the id that uniquely identifies the
 * searched-for element
 * @return the searched item or NULL if item not found
 */
  
   public ANdoubleObject findNextItem(String id)
  {
    ANdoubleObject curr = searchId(id);
    return searchSuccessor(curr);
  }

/**
 * Invert selection-flag for that object, whose count matchs the 
 * specified parameter. If itemcount=-1, all elements of the list
 * that passed the filter are inverted.
 * @param itemcount count number which should be selected
 */
 
  public void select(int itemcount)
  {
    Iterator it = iterator();
    ANdoubleObject dbl;
    
      while (it.hasNext()) {
        dbl = (ANdoubleObject)it.next();
        if (dbl!=null && dbl.passedFilter()) {
          // Any itemcount of -1 or below toggles every element that passed the filter. Elements
          // failing the filter are never touched.
          if (itemcount<=-1 || (dbl.getCount()==itemcount)) {
            if (!dbl.getSelected()) dbl.setSelected();
            else dbl.setUnselected();
            dbl.setModified(3);
          }
        }
      } // while found
      
  }
  
 
   /**
 * Outputs infos about the DblObj to the debug log.
 */
  
  public void dump() {
      ANdoubleObject dblobj;
    
      debug("dump, resulting list:");
    
      Iterator it = iterator();
      while (it.hasNext()) {
          dblobj = (ANdoubleObject)it.next();
    
          debug("    DblObj= " + dblobj);
      }
      debug("dump done [resulting list]");
  }
  
 
} // class ANdoubleList
