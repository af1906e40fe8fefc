/*
 * Carry-less arithmetic on binary polynomials stored in 64-bit words, plus a URL extraction helper
 * and a date formatter. Field elements occupy two words. multiply splits each operand into 57-bit
 * halves and combines three half-size products in Karatsuba style. precomputeMultiples computes
 * each half-size product with a 3-bit window table, and reduce folds the four-word result back to
 * two words. multiplyAndReduce and squareRepeated chain these steps.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class BinaryFieldMath2 {
    public static void xor(final long[] x, final long[] y, final long[] z) {
        z[0] = (x[0] ^ y[0]);
        z[1] = (x[1] ^ y[1]);
        z[2] = (x[2] ^ y[2]);
        z[3] = (x[3] ^ y[3]);
    }

    public static final List extractUrls(final String s) {
        // Collects every regex match of an http, https, ftp or file URL in s, in order, mapped
        // through UrlMatchMapper into a list. No match gives an empty list.
        return SequencesKt___SequencesKt.toList(SequencesKt___SequencesKt.map(FileConstants.findAll(new FileConstants("((https?|ftp|file):\\/\\/[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|])"), s), new UrlMatchMapper()));
    }

    public static final String formatDate(final long time) {
        final String format = new SimpleDateFormat("").format(new Date(time));
        return format;
    }

    // z doubles as the 8-entry lookup table for precomputeMultiples.
    public static void multiply(final long[] x, final long[] y, final long[] z) {
        final long x0 = x[0];
        // Takes bits 57 to 112 of the two-word operand, shifted down to start at bit 0; the low
        // half keeps bits 0 to 56.
        final long xHigh = (x0 >>> 57 | x[1] << 7) & 0x1FFFFFFFFFFFFFFL;
        final long xLow = x0 & 0x1FFFFFFFFFFFFFFL;
        final long y0 = y[0];
        final long yHigh = (y0 >>> 57 | y[1] << 7) & 0x1FFFFFFFFFFFFFFL;
        final long yLow = y0 & 0x1FFFFFFFFFFFFFFL;
        final long[] partial = new long[6];
        precomputeMultiples(0, xLow, yLow, z, partial);
        precomputeMultiples(2, xHigh, yHigh, z, partial);
        // The third product of the XORed halves lets the cross terms be recovered by XOR instead
        // of a fourth multiplication.
        precomputeMultiples(4, xLow ^ xHigh, yLow ^ yHigh, z, partial);
        final long middle = partial[1] ^ partial[2];
        final long p0 = partial[0];
        final long p3 = partial[3];
        final long p1 = partial[4] ^ p0 ^ middle;
        final long p2 = middle ^ (partial[5] ^ p3);
        // Each partial spans 57-bit units, so the results are packed at bit offsets 0, 57, 114 and
        // 171 across four 64-bit words.
        z[0] = (p0 ^ p1 << 57);
        z[1] = (p1 >>> 7 ^ p2 << 50);
        z[2] = (p2 >>> 14 ^ p3 << 43);
        z[3] = (p3 >>> 21);
    }

    public static void precomputeMultiples(final int offset, final long a, final long b, final long[] table, final long[] out) {
        // Entries 1 to 7 hold the carry-less products of b by 1 to 7, so each 3-bit digit of a
        // needs only one lookup.
        table[1] = b;
        table[2] = b << 1;
        table[3] = (table[2] ^ b);
        table[4] = b << 2;
        table[5] = (table[4] ^ b);
        table[6] = table[3] << 1;
        table[7] = (table[6] ^ b);
        long low = table[(int) a & 0x7];
        int shift = 48;
        long high = 0L;
        // Consumes a in 9-bit chunks at shifts 48, 39, 30, 21, 12 and 3, with three table lookups
        // per chunk; together with the initial lookup of bits 0 to 2, this covers bits 0 to 56.
        // Bits shifted out of low are kept in high, because >>> -shift equals >>> (64 - shift).
        do {
            final int bits = (int) (a >>> shift);
            final long product = table[bits & 0x7] ^ table[bits >>> 3 & 0x7] << 3 ^ table[bits >>> 6 & 0x7] << 6;
            low ^= product << shift;
            high ^= (product >>> -shift);
            shift -= 9;
        } while (shift > 0);
        out[offset] = (low & 0x1FFFFFFFFFFFFFFL);
        // Splits the result at bit 57. The extra masked term depends on b's bit 56, which b << 7
        // >> 63 spreads across all 64 bits.
        out[offset + 1] = (low >>> 57 ^ (high ^ (a & 0x100804020100800L & b << 7 >> 63) >>> 8) << 7);
    }

    public static void multiplyAndReduce(final long[] x, final long[] y, final long[] z) {
        final long[] product = new long[8];
        multiply(x, y, product);
        reduce(product, z);
    }

    // Reduces a four-word product modulo x^113 + x^9 + 1.
    public static void reduce(final long[] x, final long[] z) {
        final long x0 = x[0];
        final long x1 = x[1];
        final long x2 = x[2];
        final long x3 = x[3];
        final long folded2 = x2 ^ (x3 >>> 40 ^ x3 >>> 49);
        final long folded1 = x1 ^ (x3 << 15 ^ x3 << 24) ^ (folded2 >>> 40 ^ folded2 >>> 49);
        // 113 bits fit as 64 in word 0 and 49 in word 1, so any bits above 49 in word 1 are folded
        // back in at positions 0 and 9.
        final long carry = folded1 >>> 49;
        z[0] = x0 ^ (folded2 << 15 ^ folded2 << 24) ^ carry ^ carry << 9;
        z[1] = 0x1FFFFFFFFFFFFL & folded1;
    }

    public static void squareRepeated(int count, final long[] x, final long[] z) {
        final long[] wide = new long[4];
        BinaryFieldMath.square(2, x, wide);
        // At least one squaring runs even when count is 0 or negative. For example, count 3
        // squares three times, reducing after each.
        while (true) {
            reduce(wide, z);
            if (--count <= 0) {
                break;
            }
            BinaryFieldMath.square(2, z, wide);
        }
    }
}
