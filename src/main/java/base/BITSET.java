package base;

import java.util.BitSet;

/**
 * Wraps java.util.BitSet and adds features like intValue() etc.<BR>
 * This class uses only the first MAX_BITS bits of the bitset
 * and is therefore limited to this size. The java.util.BitSet class actually
 * uses a variable-length array of longs as the underlying data memory.
 */
public class BITSET extends BitSet {
    
/**
 * Internal data size dimension = java.lang.Integer.SIZE
 */
    
    public static final int MAX_BITS = Integer.SIZE; // = 32 for java.lang.Integer
    
/**
 * Constructor initializes the underlying BitSet with MAX_BITS size.<BR>
 * Also initializes all bits to zero.
 */
    
    public BITSET() {
        // BitSet rounds the requested capacity up to whole 64-bit words, so size() reports at
        // least 64 here, not MAX_BITS.
        super(MAX_BITS);
        super.clear(); // initialize bitset to all logical FALSE
    }

    
    private static int zweiHoch(int n) 
    {
    /**
     * Internal helper method:<BR>
     * calculates 2^N (two to the power of n)<BR>
     * @param n specifies dimension N; values less than or equal to zero give 1,
     * 2^31 overflows java.lang.Integer
     */
      if (n<=0) return 1;
      // Example: n=3 gives 8. Java masks int shift distances to five bits, so n=31 gives
      // Integer.MIN_VALUE and n=32 gives 1 again.
      return 1 << n;
    }
    
/**
 * Returns a copy of this bitset
 */
    public BITSET copy() 
    {
        BITSET bs = new BITSET();
        // The copy goes through the int value, so it carries only the bits intValue() and
        // setValue(int) can represent.
        bs.setValue(this.intValue());
        return bs;
    }

/**
 * Returns the value represented by this bitset
 * @return the bitset-value as an integer
 */
    
    public int intValue()
    {
    /**
     * method returns the value represented by this set
     */
      int i = 0;
      // An empty set returns 0 without walking the bits.
      if (!super.isEmpty())
      { 
        for (int inx=0;inx<super.size();inx++) {
          if (get(inx)) {
              // Example: bits 0 and 2 set give 1 + 4 = 5.
              i += zweiHoch(inx);
          }  
        }
      }
      return i;
    }

    
    public String bitArray(int channels)
    {
    /**<pre>
     * returns a "string bitmap"  in format "b0,b1,b2,b3,...".
     * 1 digit for each relevant bit (all if channels<0):<BR>
     *   0=logical FALSE, 1=logical TRUE
     * comma separated.
     * @param channels how many bit positions (0-X)? -1 = all (0-31)
     * <BR></pre>
     */
      String s="";
      // Any negative count means all MAX_BITS positions.
      if (channels<0) 
          channels = MAX_BITS;
      for (int inx=0; inx<channels; inx++) 
      {
        // A separator goes before every digit except the first.
        if (s.length()>0) s+=",";
        if (hasBitSet(inx))
            s += "1";
        else
            s += "0";
      }  
      // Bit 0 is printed first, so value 5 with 4 channels gives "[1,0,1,0]".
      return "["+s+"]";
    }

    public String bitArray() {
        // length() is the highest set bit plus one, so an empty set gives "[]" and leading zero
        // bits are not printed.
        return bitArray(length());
    }
    
/**<pre>
 * Sets the bits of this bitset according to the bitstring.<BR>
 * The string is read with the highbit first.
 * @param binaryString a bitstring in binary number format, e.g.:<BR>
 *   1101 => int value = 8 + 4 + 0 + 1 = 13
 * <BR></pre>
 */
    
    public void setValue(String binaryString)
    {
    /**
     * flag bits according to binary string (with highest or sign bit first):
     */
      super.clear();
      // Example: "1101" sets bits 0, 2 and 3, which is 13. Any character other than '1' leaves its
      // bit cleared.
      for (int inx=binaryString.length()-1; inx>=0; inx--) {
        // iterate right-to-left, the last character is bit 0

        if (binaryString.charAt(inx)=='1')
          super.set(binaryString.length()-1-inx);
      }
    }

    
/**
 * sets bits according to the binary value as determined by Integer.toBinaryString()
 @see Integer#toBinaryString
 * @param i value to be stored
 */
    
    public void setValue(int i)
    {
    /**
     * flag bits according to binary integer:
     */
      super.clear();
      // Zero leaves every bit cleared; a negative value sets bit 31. Example: 5 becomes "101",
      // which sets bits 0 and 2.
      if (i!=0) {
        String binStr = Integer.toBinaryString(i);
        setValue(binStr);
      }
    }

/**
 * Sets the specified bit in this bitset to logical TRUE
 * @param bit index of bit position to set - must be smaller than MAX_BITS
 */
    
    public void INCL(int bit)
    {
    /**<pre>
     * method turns on bit. Bit positions are 0...(X-1)<BR>
     * Parameter must be between 0 and X-1.<BR></pre>
     */
      if (bit >= 0) 
        if  (bit < MAX_BITS) {
            set(bit, true);     // set the specified bit to true.
        }
    }

/**
 * Sets the specified bit in this bitset to logical FALSE
 */
  public void EXCL(int bit)
  {
  /**<pre>
   * method turns off bit. Bit positions are 0...(X-1)<BR>
   * Parameter must be between 0 and X-1.<BR></pre>
   */
    if (!isEmpty()) {
        // On an empty set the call does nothing. On a non-empty set a negative bit reaches
        // BitSet.set, which throws IndexOutOfBoundsException.
        if (bit < size()) {
            set(bit, false);    // set the specified bit to false.
        }
    }
  }

    
/**
 * Returns true if the specified bit in this bitset is true (logical TRUE)
 */
    
  public boolean hasBitSet(int bit)
  {
  /**
   * method checks if bit is set:
   */  
    if (!isEmpty()) {
        // A negative bit on a non-empty set reaches BitSet.get, which throws
        // IndexOutOfBoundsException.
        if (bit<size()) {
            return get(bit);
        }
    }
    return false;
  }

/**
 * Complements all bits in this bitset.
 * Flips the bits from their present state to their logical complement.
 */
 public void flip()
 {
    // Exactly bits 0 to 31 are flipped, so value 0 becomes all 32 bits set.
    flip(0, MAX_BITS);    // flip bits from 0 to 31
 }
 
    
    @Override
    public String toString()
    {
      String s="";
      boolean onebitdefined = false;
      // Prints the highest bit first, drops leading zeros, but always prints at least the low 8
      // bits. Example: 5 gives "00000101" and 300 gives "100101100".
      for (int inx=MAX_BITS-1; inx>=0; inx--) {
        if (this.hasBitSet(inx)) {
          s += "1";
          onebitdefined = true;
        } else if (onebitdefined || inx<8) {
          s += "0";
        }  
      }
      return s;
    }
    
}
