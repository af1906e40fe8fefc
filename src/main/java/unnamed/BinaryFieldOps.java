/*
 * Arithmetic on binary polynomials stored as little-endian arrays of 64-bit words, where addition
 * is XOR and multiplication is carry-less. Reduced values use three words, with the top word kept
 * to 35 bits by reduce, while unreduced products and squares use six words. multiplyAndReduce and
 * squareRepeated chain the raw multiply or square with reduce through a six-word scratch array.
 * multiply builds its product from five multiplyChunk calls on 55-bit limbs.
 */
package unnamed;

public final class BinaryFieldOps {
    public static final long[] POLY = {-5270498306774157648L, 5270498306774195053L, 19634136210L};

    /**
     * XORs six words, so it also serves unreduced products; c may be the same array as a or b,
     * since each index is read before it is written.
     */
    public static void add(long[] a, long[] b, long[] c) {
        c[0] = a[0] ^ b[0];
        c[1] = a[1] ^ b[1];
        c[2] = a[2] ^ b[2];
        c[3] = a[3] ^ b[3];
        c[4] = a[4] ^ b[4];
        c[5] = a[5] ^ b[5];
    }

    /**
     * Reads only words 0..2 of a and b and writes a six-word unreduced product into c.
     */
    public static void multiply(long[] a, long[] b, long[] c) {
        // Split each operand into three 55-bit chunks
        long a0 = a[0];
        long a1 = a[1];
        // aHigh holds bits 110 and up: bits 110..127 come from a[1] and the rest from a[2] shifted
        // up by 18.
        long aHigh = (a1 >>> 46) ^ (a[2] << 18);
        // aMid holds bits 55..109: the top nine bits of a[0] followed by the low bits of a[1],
        // masked to 55 bits.
        long aMid = ((a1 << 9) ^ (a0 >>> 55)) & 0x7FFFFFFFFFFFFFL;
        long aLow = a0 & 0x7FFFFFFFFFFFFFL;

        long b0 = b[0];
        long b1 = b[1];
        long bHigh = (b1 >>> 46) ^ (b[2] << 18);
        long bMid = ((b0 >>> 55) ^ (b1 << 9)) & 0x7FFFFFFFFFFFFFL;
        long bLow = b0 & 0x7FFFFFFFFFFFFFL;

        // Five limb products fill t in pairs (low 55 bits, then the rest): low*low at 0, high*high
        // at 2, sum*sum at 4, and two products of shifted combinations at 6 and 8.
        long[] t = new long[10];
        multiplyChunk(aLow, bLow, t, 0);
        multiplyChunk(aHigh, bHigh, t, 2);
        long aSum = aLow ^ aMid ^ aHigh;
        long bSum = bLow ^ bMid ^ bHigh;
        multiplyChunk(aSum, bSum, t, 4);
        long aShift = (aMid << 1) ^ (aHigh << 2);
        long bShift = (bMid << 1) ^ (bHigh << 2);
        multiplyChunk(aLow ^ aShift, bLow ^ bShift, t, 6);
        multiplyChunk(aSum ^ aShift, bSum ^ bShift, t, 8);

        long t6 = t[6];
        long t68 = t[8] ^ t6;
        long t7 = t[7];
        long t79 = t7 ^ t[9];
        long t0 = t[0];
        long t1 = t[1];
        long t014 = t1 ^ t0 ^ t[4];
        long t15 = t1 ^ t[5];
        long t2 = t[2];
        long r0 = (t68 << 1) ^ t6 ^ t0 ^ (t2 << 4) ^ (t2 << 1);
        long t3 = t[3];
        // Bits above 55 of each partial sum carry into the next one through r0 >>> 55 and r1 >>>
        // 55.
        long r1 = t014 ^ (t68 ^ (t79 << 1) ^ t7) ^ (t3 << 4) ^ (t3 << 1) ^ (r0 >>> 55);
        long r2 = t15 ^ t79 ^ (r1 >>> 55);

        long d0 = ((r0 & 0x7FFFFFFFFFFFFFL) >>> 1) ^ ((r1 & 1L) << 54);
        long d2 = r2 >>> 1;
        // The shift-XOR chain makes d0 its own running prefix XOR, so bit k becomes the XOR of
        // bits 0..k; e.g. 0b101 becomes 0b011.
        d0 ^= d0 << 1;
        d0 ^= d0 << 2;
        d0 ^= d0 << 4;
        d0 ^= d0 << 8;
        d0 ^= d0 << 16;
        d0 = (d0 ^ (d0 << 32)) & 0x7FFFFFFFFFFFFFL;

        // d0 >>> 54 brings in bit 54 of d0, the XOR of all its lower bits, so the running XOR
        // continues across limbs.
        long d1 = ((r1 & 0x7FFFFFFFFFFFFFL) >>> 1) ^ ((r2 & 1L) << 54) ^ (d0 >>> 54);
        d1 ^= d1 << 1;
        d1 ^= d1 << 2;
        d1 ^= d1 << 4;
        d1 ^= d1 << 8;
        d1 ^= d1 << 16;
        d1 = 0x7FFFFFFFFFFFFFL & (d1 ^ (d1 << 32));

        d2 ^= d1 >>> 54;
        d2 ^= d2 << 1;
        d2 ^= d2 << 2;
        d2 ^= d2 << 4;
        d2 ^= d2 << 8;
        d2 ^= d2 << 16;
        d2 ^= d2 << 32;

        // c[0..5] briefly hold the 55-bit limbs, which the packing below overwrites from the
        // locals c1..c5.
        c[0] = t0;
        long c1 = t014 ^ d0 ^ t2;
        c[1] = c1;
        long c2 = t15 ^ d1 ^ d0 ^ t3;
        c[2] = c2;
        long c3 = d1 ^ d2;
        c[3] = c3;
        long c4 = d2 ^ t[2];
        c[4] = c4;
        long c5 = t[3];
        c[5] = c5;

        // Pack the 55-bit limbs back into 64-bit words
        c[0] = t0 ^ (c1 << 55);
        // Limb k starts at bit 55k, so limb 1 fills bits 55..63 of word 0 and bits 0..45 of word
        // 1.
        c[1] = (c1 >>> 9) ^ (c2 << 46);
        c[2] = (c2 >>> 18) ^ (c3 << 37);
        c[3] = (c3 >>> 27) ^ (c4 << 28);
        c[4] = (c4 >>> 36) ^ (c5 << 19);
        c[5] = c5 >>> 45;
    }

    /**
     * Carry-less product of x and y split at bit 55 into z[zOff] and z[zOff + 1]; only bits 0..55
     * of x are used. Example: x = 3, y = 5 gives z = 15, 0.
     */
    public static void multiplyChunk(long x, long y, long[] z, int zOff) {
        long[] u = new long[8];
        u[1] = y;
        // u[k] becomes the carry-less product k * y for k = 0..7 (u[0] stays 0), e.g. y = 5 gives
        // u[3] = (5 << 1) ^ 5 = 15.
        for (int i = 1; i < 4; ++i) {
            u[2 * i] = u[i] << 1;
            u[2 * i + 1] = u[2 * i] ^ y;
        }

        // Bits 0..1 of x pick the first term; the loop then takes 9-bit windows at i = 47, 38, 29,
        // 20, 11 and 2, each split into three 3-bit lookups.
        long x1 = u[((int) x) & 3];
        long x0 = 0;
        for (int i = 47; i > 0; i -= 9) {
            int w = (int) (x >>> i);
            long g = (u[(w & 0x7)]) ^ (u[(w >>> 3) & 0x7] << 3) ^ (u[(w >>> 6) & 0x7] << 6);
            x1 ^= (g << i);
            // A shift by -i is a shift by 64 - i in Java, which collects the bits that g << i
            // pushed past bit 63.
            x0 ^= (g >>> -i);
        }
        z[zOff] = x1 & 0x7FFFFFFFFFFFFFL;
        z[zOff + 1] = (x0 << 9) ^ (x1 >>> 55);
    }

    /**
     * Writes a six-word unreduced square: a[0] and a[1] go to the MortonCodes helpers whole, a[2]
     * in two 32-bit halves, and c[5] keeps only 32 bits.
     */
    public static void square(long[] a, long[] c) {
        MortonCodes.spreadBitPair(0, a[0], c);
        MortonCodes.spreadBitPair(2, a[1], c);
        c[4] = (MortonCodes.interleaveBits((int) a[2]));
        c[5] = (MortonCodes.interleaveBitsToInt((int) (a[2] >>> 32)) & 0xFFFFFFFFL);
    }

    /**
     * The scratch array keeps the unreduced product apart from c, so c may be a or b.
     */
    public static void multiplyAndReduce(long[] a, long[] b, long[] c) {
        long[] u = new long[6];
        multiply(a, b, u);
        reduce(u, c);
    }

    /**
     * Folds words 3..5 into three words and keeps only the low 35 bits of z[2]. x5 and x4 are
     * folded first because they change x3 and x2, and t folds the bits of x2 from bit 35 up once
     * more into z[0].
     */
    public static void reduce(long[] u, long[] z) {
        long x0 = u[0], x1 = u[1], x2 = u[2], x3 = u[3], x4 = u[4], x5 = u[5];

        x3 ^= ((x5 >>> 35) ^ (x5 >>> 32) ^ (x5 >>> 29) ^ (x5 >>> 28));
        x2 ^= ((x5 << 29) ^ (x5 << 32) ^ (x5 << 35) ^ (x5 << 36));
        x2 ^= ((x4 >>> 28) ^ (x4 >>> 35) ^ (x4 >>> 32) ^ (x4 >>> 29));

        long t = (x2 >>> 35);

        z[0] = x0 ^ ((x3 << 29) ^ (x3 << 32) ^ (x3 << 35) ^ (x3 << 36)) ^ t ^ (t << 3) ^ (t << 6) ^ (t << 7);
        z[1] = x1 ^ ((x4 << 29) ^ (x4 << 32) ^ (x4 << 35) ^ (x4 << 36))
                ^ ((x3 >>> 28) ^ (x3 >>> 35) ^ (x3 >>> 32) ^ (x3 >>> 29));
        z[2] = x2 & 0x7FFFFFFFFL;
    }

    /**
     * Runs square-and-reduce count times, with the first pass unconditional, so count 0 or below
     * still squares once; count 3 yields x to the 8th power. z may be x, because x is read in full
     * before z is first written.
     */
    public static void squareRepeated(int count, long[] x, long[] z) {
        long[] u = new long[6];
        square(x, u);
        reduce(u, z);
        while (--count > 0) {
            square(z, u);
            reduce(u, z);
        }
    }
}
