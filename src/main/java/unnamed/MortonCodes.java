package unnamed;

public final class MortonCodes {
    /** Spreads the low 16 bits of x to the even bit positions (bit 0,2,4,...,30). */
    public static int spreadBits16(int x) {
        // Higher bits are dropped first, so the result never exceeds 0x55555555. Example: 0b1011
        // becomes 0b1000101 (0x45).
        x &= 0xFFFF;
        x = (x | x << 8) & 0x00FF00FF;
        x = (x | x << 4) & 0x0F0F0F0F;
        x = (x | x << 2) & 0x33333333;
        return (x | x << 1) & 0x55555555;
    }

    /** Spreads the low and high 16 bits of x to the even bit positions of the low and high words of the result. */
    public static long interleaveBits(int x) {
        // Four delta swaps move the low half to even bit positions and the high half to odd
        // positions.
        int t = (x >>> 8 ^ x) & 0xFF00;
        x ^= t ^ t << 8;
        t = (x >>> 4 ^ x) & 0x00F000F0;
        x ^= t ^ t << 4;
        t = (x >>> 2 ^ x) & 0x0C0C0C0C;
        x ^= t ^ t << 2;
        t = (x >>> 1 ^ x) & 0x22222222;
        x ^= t ^ t << 1;
        // The unsigned shift clears the sign before widening, and the mask trims sign extension
        // from x. Example: 0x00010001 gives 0x0000000100000001.
        return (x >>> 1 & 0x55555555L) << 32 | 0x55555555L & x;
    }

    /** Spreads the low and high 32 bits of key to the even bit positions of pair[m] and pair[m + 1]. */
    public static void spreadBitPair(int m, long key, long[] pair) {
        // pair needs at least m + 2 slots. Example: key 0x0000000300000001 stores 1 in pair[m] and
        // 5 in pair[m + 1].
        long t = (key >>> 16 ^ key) & 0xFFFF0000L;
        key ^= t ^ t << 16;
        t = (key >>> 8 ^ key) & 0x0000FF000000FF00L;
        key ^= t ^ t << 8;
        t = (key >>> 4 ^ key) & 0x00F000F000F000F0L;
        key ^= t ^ t << 4;
        t = (key >>> 2 ^ key) & 0x0C0C0C0C0C0C0C0CL;
        key ^= t ^ t << 2;
        t = (key >>> 1 ^ key) & 0x2222222222222222L;
        key ^= t ^ t << 1;
        pair[m] = key & 0x5555555555555555L;
        pair[m + 1] = key >>> 1 & 0x5555555555555555L;
    }

    /** Spreads the low 8 bits of x to the even bit positions (bit 0,2,4,...,14). */
    public static int spreadBits8(int x) {
        // Example: 0xFF spreads to 0x5555.
        x &= 0xFF;
        x = (x | x << 4) & 0x0F0F;
        x = (x | x << 2) & 0x3333;
        return (x | x << 1) & 0x5555;
    }

    /** Gathers the even bits of m into the low 32 bits and the odd bits into the high 32 bits. */
    public static long compactBits64(long m) {
        // These are the spreadBitPair swaps in reverse order, so this undoes that interleave.
        // Example: 0b10 gives 1L << 32.
        long t = (m >>> 1 ^ m) & 0x2222222222222222L;
        m ^= t ^ t << 1;
        t = (m >>> 2 ^ m) & 0x0C0C0C0C0C0C0C0CL;
        m ^= t ^ t << 2;
        t = (m >>> 4 ^ m) & 0x00F000F000F000F0L;
        m ^= t ^ t << 4;
        t = (m >>> 8 ^ m) & 0x0000FF000000FF00L;
        m ^= t ^ t << 8;
        t = (m >>> 16 ^ m) & 0xFFFF0000L;
        return m ^ (t ^ t << 16);
    }
}
