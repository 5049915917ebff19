/*
 * Checks ANnotes as a list with a cursor: getFirstNote resets it, getNextNote advances it, and
 * null marks the end. The helper gives the notes dates 0, 1000, 2000 and so on, in the order the
 * texts are passed.
 */
package lists;

import static org.junit.Assert.*;

import objects.ANnoteObject;

import org.junit.Test;

public class ANnotesTest {

    private static ANnotes notes(String... texts) {
        ANnotes notes = new ANnotes("test");
        for (int i=0; i<texts.length; i++) notes.add(new ANnoteObject(1000L*i, "tester", texts[i]));
        return notes;
    }

    @Test
    public void walkTheNotes() {
        ANnotes notes = notes("a", "b");
        assertSame(notes.get(0), notes.getFirstNote());
        assertSame(notes.get(1), notes.getNextNote());
        // Past the end, the cursor keeps returning null until getFirstNote starts over.
        assertNull(notes.getNextNote());
        assertNull(notes.getNextNote());
        assertSame(notes.get(0), notes.getFirstNote());
        assertNull(notes().getFirstNote());
        assertNull(notes().getNextNote());
    }

    @Test
    public void compareTwoLists() {
        assertTrue(notes("a", "b").equal(notes("a", "b")));
        assertFalse(notes("a", "b").equal(notes("a", "c")));
        // Lists of different length are expected to differ, even when the notes they share match.
        assertFalse(notes("a").equal(notes("a", "b")));
        assertFalse(notes("a").equal(notes()));
        assertTrue(notes().equal(notes()));
    }

    @Test
    public void sharedTestNotes() {
        ANnotes tnotes = ANnotes.getTestNotes();
        // The same shared instance comes back on each call, so walking it moves one cursor for
        // every caller.
        assertSame(tnotes, ANnotes.getTestNotes());
        assertEquals(4, tnotes.size());
        ANnoteObject prev = tnotes.getFirstNote();
        for (ANnoteObject no = tnotes.getNextNote(); no!=null; no = tnotes.getNextNote()) {
            assertTrue(prev.getDate() < no.getDate());
            prev = no;
        }
    }
}
