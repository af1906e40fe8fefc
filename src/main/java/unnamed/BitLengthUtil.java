/*
 * Divides a BigInteger's bit length plus offset by length; 9 bits, offset 7, length 8 gives 2.
 */
package unnamed;

import java.math.BigInteger;

public final class BitLengthUtil {

    public static int divideBitLength(BigInteger big, int offset, int length) {
        int bits = big.bitLength();
        bits += offset;
        bits /= length;
        return bits;
    }

}
