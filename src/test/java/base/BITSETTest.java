/*
 * Exercises BITSET only through its own methods, asserting the int value, the binary string and
 * the bit list that each change should produce. The bit list runs from bit 0 upward, so 13 (binary
 * 1101) reads back as [1,0,1,1].
 */
package base;

import static org.junit.Assert.*;

import org.junit.Test;

public class BITSETTest {

    @Test
    public void valueFromBitStringOrIntReadsBack() {
        BITSET bs = new BITSET();
        bs.setValue("1101");
        assertEquals(13, bs.intValue());
        // The string is padded to eight digits here, while 300 below needs nine and is expected in
        // full.
        assertEquals("00001101", bs.toString());
        assertEquals("[1,0,1,1]", bs.bitArray());
        assertEquals("[1,0,1,1,0,0]", bs.bitArray(6));
        bs.setValue(300);
        assertEquals("100101100", bs.toString());
        bs.setValue(0);
        assertEquals("[]", bs.bitArray());
    }

    @Test
    public void singleBits() {
        BITSET bs = new BITSET();
        bs.INCL(3);
        // An index below zero is expected to change nothing, so the value stays 8, bit 3 alone.
        bs.INCL(-1);
        assertTrue(bs.hasBitSet(3));
        assertEquals(8, bs.intValue());
        bs.EXCL(3);
        assertFalse(bs.hasBitSet(3));
        assertEquals(0, bs.intValue());
    }

    @Test
    public void flipAndCopyKeepBit31() {
        BITSET bs = new BITSET();
        bs.flip();
        assertEquals(-1, bs.intValue());
        BITSET copy = bs.copy();
        assertEquals(-1, copy.intValue());
        assertTrue(copy.hasBitSet(31));
        // Only bit 31 is set, so the list must run to its full 32 entries.
        bs.setValue(Integer.MIN_VALUE);
        assertEquals("[0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1]", bs.bitArray());
    }
}
