/*
 * Fixed-length unsigned arithmetic on little-endian arrays of 32-bit limbs, where element 0 is the
 * least significant word and len says how many limbs take part. Each limb is widened with &
 * 0xFFFFFFFFL so sums and differences happen on unsigned values in a long whose upper half carries
 * into the next limb. Adders return the carry out, subtractors return 0 or -1 as the borrow, and
 * the increment and decrement helpers ripple a carry or borrow upward from a given limb.
 */
package unnamed;

import java.math.BigInteger;

public abstract class NatMath
{
    public NatMath() {
    }

    /**
     * z = x + y over len limbs; z may be x or y, since each limb is read before it is written.
     * Example: x=[0xFFFFFFFF], y=[1] gives z=[0] and returns 1.
     */
    public static int add(final int len, final int[] x, final int[] y, final int[] z) {
        long carry = 0L;
        for (int i = 0; i < len; ++i) {
            final long sum = (x[i] & 0xFFFFFFFFL) + (y[i] & 0xFFFFFFFFL) + carry;
            z[i] = (int)sum;
            carry = sum >>> 32;
        }
        return (int)carry;
    }
    
    // Adds the word to the lowest limb and one to the next limb, then propagates the carry.
    public static void addWord(final int len, final int word, final int[] z) {
        long sum = (z[0] & 0xFFFFFFFFL) + (word & 0xFFFFFFFFL);
        z[0] = (int)sum;
        sum = (z[1] & 0xFFFFFFFFL) + 1L + (sum >>> 32);
        z[1] = (int)sum;
        if (sum >>> 32 == 0L) {
            return;
        }
        // A carry out of limb 1 ripples upward from limb 2; a carry past len is dropped.
        incrementFrom(len, 2, z);
    }
    
    /**
     * z = x + y + z; three limbs plus a carry stay below 2^34, so the returned carry is 0, 1 or 2.
     */
    public static int addThree(final int len, final int[] x, final int[] y, final int[] z) {
        long carry = 0L;
        for (int i = 0; i < len; ++i) {
            final long sum = (x[i] & 0xFFFFFFFFL) + (y[i] & 0xFFFFFFFFL) + (z[i] & 0xFFFFFFFFL) + carry;
            z[i] = (int)sum;
            carry = sum >>> 32;
        }
        return (int)carry;
    }
    
    /**
     * Adds x into z starting at limb offset, leaves z outside that window untouched, and returns
     * the carry out of the top limb.
     */
    public static int mulAddTo(final int len, final int offset, final int[] x, final int[] z) {
        long carry = 0L;
        for (int i = 0; i < len; ++i) {
            carry += ((x[i] & 0xFFFFFFFFL) + (z[offset + i] & 0xFFFFFFFFL));
            z[offset + i] = (int)(carry & 0xFFFFFFFFL);
            carry >>>= 32;
        }
        return (int)carry;
    }
    
    public static int addTo(final int len, final int[] x, final int[] z) {
        long carry = 0L;
        for (int i = 0; i < len; ++i) {
            carry += ((x[i] & 0xFFFFFFFFL) + (z[i] & 0xFFFFFFFFL));
            z[i] = (int)(carry & 0xFFFFFFFFL);
            carry >>>= 32;
        }
        return (int)carry;
    }
    
    /**
     * Adds word at limb index and ripples any carry up to len; a carry past the top is discarded,
     * whereas addWordCarry returns it.
     */
    public static void addWordAt(final int len, final int word, final int index, final int[] z) {
        final long sum = (word & 0xFFFFFFFFL) + (z[index] & 0xFFFFFFFFL);
        z[index] = (int)(sum & 0xFFFFFFFFL);
        if (sum >>> 32 == 0L) {
            return;
        }
        incrementFrom(len, index + 1, z);
    }
    
    public static int addWordCarry(final int len, final int word, final int[] z) {
        final long sum = (word & 0xFFFFFFFFL) + (z[0] & 0xFFFFFFFFL);
        z[0] = (int)(sum & 0xFFFFFFFFL);
        if (sum >>> 32 == 0L) {
            return 0;
        }
        return incrementFrom(len, 1, z);
    }
    
    /**
     * Decrements from limb i upward, stopping at the first limb that did not wrap to -1; returns
     * -1 only if every limb from i to len-1 wrapped.
     */
    public static int decrementFrom(final int len, int i, final int[] z) {
        while (i < len) {
            final int value = --z[i];
            if (value != -1) {
                return 0;
            }
            ++i;
        }
        return -1;
    }
    
    public static boolean isEqual(final int len, final int[] x, final int[] y) {
        for (int i = len - 1; i >= 0; --i) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Accepts only non-negative values of at most bits bits; the array has (bits + 31) >> 5 limbs,
     * so 256 bits and 255 bits both give 8. Other values go to Errors.fail().
     */
    public static int[] fromBigInteger(final int bits, BigInteger value) {
        if (value.signum() >= 0 && value.bitLength() <= bits) {
            final int[] words = new int[bits + 31 >> 5];
            // Takes the low 32 bits each round until the value is zero, filling limbs from the
            // bottom; unused high limbs stay zero.
            for (int i = 0; value.signum() != 0; value = value.shiftRight(32), ++i) {
                words[i] = value.intValue();
            }
            return words;
        }
        Errors.fail();
        return null;
    }
    
    public static int getLowBit(final int[] x) {
        return x[0] & 0x1;
    }
    
    public static boolean isGreaterOrEqual(final int len, final int[] x, final int[] y) {
        for (int i = len - 1; i >= 0; --i) {
            // Flipping the sign bit lets a signed comparison order limbs as unsigned: 0xFFFFFFFF
            // becomes 0x7FFFFFFF and 0 becomes Integer.MIN_VALUE. Comparison starts at the top
            // limb, and all-equal counts as greater or equal.
            final int left = x[i] ^ Integer.MIN_VALUE;
            final int right = y[i] ^ Integer.MIN_VALUE;
            if (left < right) {
                return false;
            }
            if (left > right) {
                return true;
            }
        }
        return true;
    }
    
    /**
     * z = x + 1; once a limb does not wrap, the rest of x is copied unchanged. Returns 1 only when
     * every limb wrapped, leaving z all zero.
     */
    public static int incrementTo(final int len, final int[] x, final int[] z) {
        for (int i = 0; i < len; ++i) {
            final int value = x[i] + 1;
            z[i] = value;
            if (value != 0) {
                ++i;
                while (i < len) {
                    z[i] = x[i];
                    ++i;
                }
                return 0;
            }
        }
        return 1;
    }
    
    /**
     * Always works on 16 limbs with no length argument, so z needs at least 16 elements.
     */
    public static int incrementCounter(final int[] z) {
        for (int i = 0; i < 16; ++i) {
            final int value = ++z[i];
            if (value != 0) {
                return 0;
            }
        }
        return 1;
    }
    
    /**
     * Returns 1 only when the carry runs past limb len-1; incrementRange below follows the same
     * steps.
     */
    public static int incrementFrom(final int len, int i, final int[] z) {
        while (i < len) {
            final int value = ++z[i];
            if (value != 0) {
                return 0;
            }
            ++i;
        }
        return 1;
    }
    
    public static int incrementRange(final int len, int i, final int[] z) {
        while (i < len) {
            final int value = ++z[i];
            if (value != 0) {
                return 0;
            }
            ++i;
        }
        return 1;
    }
    
    public static boolean isOne(final int len, final int[] x) {
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < len; ++i) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean isZero(final int len, final int[] x) {
        for (int i = 0; i < len; ++i) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * z = x << 1 with the top bit of carryIn moved into bit 0; returns the bit shifted out of the
     * top. Example: carryIn=0x80000000, x=[1] gives z=[3] and returns 0.
     */
    public static int shiftUpOne(final int len, final int carryIn, final int[] x, final int[] z) {
        int previous = carryIn;
        for (int i = 0; i < len; ++i) {
            final int current = x[i];
            z[i] = (previous >>> 31 | current << 1);
            previous = current;
        }
        return previous >>> 31;
    }
    
    public static int shiftUpBy2(final int len, final int[] z) {
        int previous = 0;
        for (int i = 0; i < len; ++i) {
            final int current = z[i];
            // Java masks int shift distances to five bits, so >>> -2 is >>> 30 and moves the top
            // two bits of the previous limb into the bottom of this one.
            z[i] = (previous >>> -2 | current << 2);
            previous = current;
        }
        // Returns the two bits shifted out of the top limb, 0 to 3.
        return previous >>> -2;
    }
    
    public static int shiftUpBy3(final int len, final int[] x, final int[] z) {
        int previous = 0;
        for (int i = 0; i < len; ++i) {
            final int current = x[i];
            z[i] = (previous >>> -3 | current << 3);
            previous = current;
        }
        // Returns the three bits shifted out, 0 to 7, since >>> -3 is >>> 29.
        return previous >>> -3;
    }
    
    /**
     * z = x - y; the arithmetic >> keeps borrow at 0 or -1. Example: x=[0], y=[1] gives
     * z=[0xFFFFFFFF] and returns -1.
     */
    public static int subtract(final int len, final int[] x, final int[] y, final int[] z) {
        long borrow = 0L;
        for (int i = 0; i < len; ++i) {
            borrow += ((x[i] & 0xFFFFFFFFL) - (y[i] & 0xFFFFFFFFL));
            z[i] = (int)borrow;
            borrow >>= 32;
        }
        return (int)borrow;
    }
    
    // Subtracts the word from the lowest limb and one from the next limb, then propagates the borrow.
    public static void subtractWord(final int len, final int word, final int[] z) {
        long diff = (z[0] & 0xFFFFFFFFL) - (word & 0xFFFFFFFFL);
        z[0] = (int)diff;
        diff = (z[1] & 0xFFFFFFFFL) - 1L + (diff >> 32);
        z[1] = (int)diff;
        if (diff >> 32 == 0L) {
            return;
        }
        // A borrow out of limb 1 continues from limb 2, and the final borrow is ignored.
        decrementFrom(len, 2, z);
    }
    
    /**
     * Subtracts x from z at limb offset and returns the borrow, 0 or -1; subtractFrom is the same
     * with offset 0.
     */
    public static int subtractAt(final int len, final int offset, final int[] x, final int[] z) {
        long borrow = 0L;
        for (int i = 0; i < len; ++i) {
            borrow += ((z[offset + i] & 0xFFFFFFFFL) - (x[i] & 0xFFFFFFFFL));
            z[offset + i] = (int)borrow;
            borrow >>= 32;
        }
        return (int)borrow;
    }
    
    public static int subtractFrom(final int len, final int[] x, final int[] z) {
        long borrow = 0L;
        for (int i = 0; i < len; ++i) {
            borrow += ((z[i] & 0xFFFFFFFFL) - (x[i] & 0xFFFFFFFFL));
            z[i] = (int)borrow;
            borrow >>= 32;
        }
        return (int)borrow;
    }
    
    /**
     * BigInteger(1, bytes) reads a big-endian magnitude, so limb i goes to byte offset (len - 1 -
     * i) * 4 and limb 0 ends up last. Zero limbs are skipped because a new array is already
     * zeroed.
     */
    public static BigInteger toBigInteger(final int len, final int[] x) {
        final byte[] bytes = new byte[len << 2];
        for (int i = 0; i < len; ++i) {
            final int word = x[i];
            if (word != 0) {
                ByteUtils.packIntBigEndian(word, len - 1 - i << 2, bytes);
            }
        }
        return new BigInteger(1, bytes);
    }

    public NatMath(int unused) {
    }
}
