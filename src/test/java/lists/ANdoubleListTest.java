/*
 * Builds a double-page view from six pages of one form given in mixed order, then checks the pairs
 * it forms, lookups by count, id and page number, stepping between neighbours, selection and the
 * debug dump. The expected pairs put page 1 alone on the right, pair 2-3 and 4-5, and give 7 an
 * empty left side because page 6 is missing.
 */
package lists;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import objects.ANdoubleObject;
import objects.ANitemObject;

import org.junit.Test;

public class ANdoubleListTest {

    // pages 1..5 and 7 of one form, in no order: 6 is missing
    private static ANdoubleList view() {
        ANitemList items = new ANitemList();
        for (int page : new int[] {5, 2, 7, 1, 4, 3}) items.add(new ANitemObject(page, 1));
        return new ANdoubleList(items);
    }

    @Test
    public void buildTheView() {
        ANdoubleList view = view();
        assertEquals("[count=10003 (-,1), count=10001 (2,3), count=10000 (4,5), count=10002 (-,7)]",
                     view.toString());
        // An empty item list and a null one must both give an empty view.
        assertTrue(new ANdoubleList(new ANitemList()).isEmpty());
        assertTrue(new ANdoubleList(null).isEmpty());
    }

    @Test
    public void findAPair() {
        ANdoubleList view = view();
        assertSame(view.get(1), view.findItem(10001));
        assertNull(view.findItem(9999));
        // Ids are built as dbl plus the count, so dbl10000 names pair 4-5 at position 2.
        assertSame(view.get(2), view.findItem("dbl10000"));
        assertNull(view.searchId("dbl1"));
        assertSame(view.get(1), view.searchPagenum(3));
        assertNull(view.searchPagenum(6));
        assertEquals(3, view.searchListPosition(7));
        assertEquals(-1, view.searchListPosition(6));
    }

    @Test
    public void stepThroughTheView() {
        ANdoubleList view = view();
        // Previous and next follow list positions, not counts: dbl10000 sits at position 2,
        // between 10001 and 10002.
        assertSame(view.get(1), view.findPreviousItem("dbl10000"));
        assertSame(view.get(2), view.findPreviousItem("dbl10002"));
        assertNull(view.findPreviousItem("dbl10003"));
        assertSame(view.get(3), view.findNextItem("dbl10000"));
        assertNull(view.findNextItem("dbl10002"));
        assertNull(view.findNextItem("dbl1"));
        assertNull(view.findPreviousItem("dbl1"));
        ANdoubleObject stranger = new ANdoubleObject(null, null);
        stranger.setCount(1);
        assertNull(view.searchPredecessor(stranger));
    }

    @Test
    public void select() {
        ANdoubleList view = view();
        view.select(10001);
        assertTrue(view.findItem(10001).getSelected());
        assertFalse(view.findItem(10000).getSelected());
        // The test expects select(-1) to drop the earlier choice and leave pairs 10000 and 10003
        // selected.
        view.select(-1);
        assertFalse(view.findItem(10001).getSelected());
        assertTrue(view.findItem(10000).getSelected());
        assertTrue(view.findItem(10003).getSelected());
    }

    @Test
    public void dumpWritesALinePerPair() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            view().dump();
        } finally {
            System.setErr(err);
        }
        // Split with limit -1 keeps trailing empty parts, so the number of pieces minus one counts
        // the marker lines: one per pair, four.
        assertEquals(4, log.toString().split("DblObj= count=", -1).length - 1);
    }
}
