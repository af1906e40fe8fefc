/*
 * Static helpers that convert between BigInteger and unsigned big-endian byte arrays, and that
 * draw a random value within an inclusive range from a SecureRandom.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class BigIntegers {

    public static final BigInteger ZERO = BigInteger.valueOf(0);

    /**
     * Left-pads the magnitude with zeros to byteLength and drops the sign byte that toByteArray
     * adds when the top bit is set. For example, 255 gives {0x00,0xFF}, which becomes {0,0,0,0xFF}
     * for length 4. A value that is too long is logged and returns null.
     */
    public static byte[] toFixedLengthBytes(int byteLength, BigInteger n) {
        byte[] bytes = n.toByteArray();
        if (bytes.length == byteLength) {
            return bytes;
        }
        int start = bytes[0] == 0 ? 1 : 0;
        int count = bytes.length - start;
        if (count <= byteLength) {
            byte[] tmp = new byte[byteLength];
            System.arraycopy(bytes, start, tmp, byteLength - count, count);
            return tmp;
        }
        Logger2.error("standard length exceeded for value");
        return null;
    }

    /**
     * Strips one leading zero sign byte, so 0, stored as {0}, becomes an empty array.
     */
    public static byte[] toUnsignedBytes(BigInteger n) {
        byte[] bytes = n.toByteArray();
        if (bytes[0] == 0) {
            byte[] tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
            return tmp;
        }
        return bytes;
    }

    public static BigInteger randomInRange(BigInteger minInclusive, BigInteger maxInclusive, SecureRandom random) {
        // Equal bounds return min directly, and min greater than max is logged and returns null.
        int cmp = minInclusive.compareTo(maxInclusive);
        if (cmp >= 0) {
            if (cmp <= 0) {
                return minInclusive;
            }
            Logger2.error("'min' may not be greater than 'max'");
            return null;
        }
        // When min is large relative to max, it samples [0, max-min] and adds min, so draws are
        // not wasted below min.
        if (minInclusive.bitLength() > maxInclusive.bitLength() / 2) {
            return randomInRange(ZERO, maxInclusive.subtract(minInclusive), random).add(minInclusive);
        }
        // Rejection sampling makes up to 1000 draws of max.bitLength() random bits and keeps the
        // first one that falls inside the range.
        for (int i = 0; i < 1000; ++i) {
            BigInteger x = new BigInteger(maxInclusive.bitLength(), random);
            if (x.compareTo(minInclusive) >= 0 && x.compareTo(maxInclusive) <= 0) {
                return x;
            }
        }
        // As a fallback it uses one bit fewer than max-min has, so the result lies in [min, max).
        return new BigInteger(maxInclusive.subtract(minInclusive).bitLength() - 1, random).add(minInclusive);
    }

    /**
     * Copies the slice only when it is not the whole array, then reads it as a non-negative
     * magnitude.
     */
    public static BigInteger fromBytesUnsigned(int offset, int length, byte[] n) {
        if (offset != 0 || length != n.length) {
            byte[] tmp = new byte[length];
            System.arraycopy(n, offset, tmp, 0, length);
            n = tmp;
        }
        return new BigInteger(1, n);
    }

}
