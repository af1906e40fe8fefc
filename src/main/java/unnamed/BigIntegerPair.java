/*
 * Pair of BigInteger values x and y, fixed once by the constructor.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerPair {

    public final BigInteger x;

    public final BigInteger y;

    public BigIntegerPair(BigInteger x, BigInteger y) {
        this.x = x;
        this.y = y;
    }
}
