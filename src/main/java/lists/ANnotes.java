package lists;

import base.ANbase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import objects.ANnoteObject;

/**
 * <B>ANnotes</B> is a container for one or more user notes (class  ANnoteObject ).<BR>
 * This "list of notes" can be used in many places and therefore is completely self-contained.
 * Comparing contents is therefore quite complicated because of the dates that are
 * involved in most structures.
 * 
 */

public class ANnotes extends ArrayList
{
  private static final String sectionN = "ANnotes";
  
  public  static final int NOSORT = -1;
  public  static final int SORTBYDATE_OLDESTFIRST = 4;
  

  private String title = null;
  /**
   * Cursor shared by getFirstNote and getNextNote, so only one walk over a list works at a time.
   */
  private int inx = 0;
  private int sort = SORTBYDATE_OLDESTFIRST;
  
  public ANnotes(String title) {
      this.title = title;
  }
  
    final static Comparator cmpByDateOldFirst = new Comparator() {
        public int compare(Object o1, Object o2) {
            ANnoteObject no1 = (ANnoteObject)o1;
            ANnoteObject no2 = (ANnoteObject)o2;
            long date1 = no1.getDate();
            long date2 = no2.getDate();
            // Older notes sort first.
            if (date1 > date2) return 1;
            return -1;
        }
    }; 

/**
 * sorts this list of notes
 */

  private void sort()
  {
    Comparator cmp = null;
    switch (sort) {
        case NOSORT:
            return;
        case SORTBYDATE_OLDESTFIRST:
            cmp = cmpByDateOldFirst;
            break;
        default:
            // Unknown sort values leave the order unchanged.
            cmp = null;
            break;
    }
    
    if (cmp!=null) {
        Collections.sort(this, cmp);
    }
  }
  
  public void setTitle(String title) {
      this.title = title;
  }
  
  public String getTitle() {
      return title;
  }
  
  public ANnoteObject getFirstNote() {
      if (size()<=0) return null;
      inx = 0;
      return (ANnoteObject)get(inx);
  }
  
  public ANnoteObject getNextNote() {
      if (size()<=0) return null;
      inx++;
      // Past the end this returns null, and the cursor stays past the end until getFirstNote
      // resets it.
      if (inx>= size()) return null;
      return (ANnoteObject)get(inx);
  }
  
/**
 * Returns TRUE if this instance of Notes matches reference parameter.
 * @param newnotes another instance of Notes - possibly with differences
 * @return true if the two instances of notes are equal
 */
 
  public boolean equal(ANnotes newnotes) {
      // Two empty lists are equal. An empty list never equals a non-empty one.
      if (this.size()<=0 && newnotes.size()<=0) return true;
      if (this.size()<=0 || newnotes.size()<=0) return false;
      if (this.size()!=newnotes.size()) return false;
      // A list is equal to itself; walking it twice would share its one cursor.
      if (newnotes==this) return true;
      
      //now compare every note for it's own:
      ANnoteObject o1 = getFirstNote();
      // Both lists' cursors are reset and advanced, which disturbs any walk in progress on either
      // list.
      ANnoteObject o2 = newnotes.getFirstNote();
      
      // Sizes match, so o2 is non-null whenever o1 is. Notes are compared by position, so the same
      // notes in another order are unequal.
      while (o1!=null) {
          if (!o1.equal(o2)) return false;
          o1 = this.getNextNote();
          o2 = newnotes.getNextNote();
      }
      
      return true;
  }

  private static ANnotes tnotes = null;
  private static String msg = "Dies ist eine Testnotiz\n";
  
  public static void setupTestNotes() {
      ANnoteObject no = null;
      
      tnotes = new ANnotes("Test fuer Notizen");
      
      long now = ANbase.rightNow().getTime();
      
      // The offsets are 24 h, 2 h and 1 h in milliseconds, so the notes are added oldest first.
      no = new ANnoteObject(now-86400000, "tester1",    msg);
      tnotes.add(no);
      no = new ANnoteObject(now-7200000, "tester2",    msg+msg);
      tnotes.add(no);
      no = new ANnoteObject(now-3600000, "tester3",    msg+msg+msg);
      tnotes.add(no);
      no = new ANnoteObject(now,         "tester1",    msg+msg+msg+msg);
      tnotes.add(no);
        
  }
  
  public static ANnotes getTestNotes() {
      
      // Built once on first use. Later calls return the same shared static instance.
      if (tnotes==null) {
          setupTestNotes();
      }
      return tnotes;
  }
  
}
