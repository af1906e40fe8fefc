/*
 * Holds a single int constant, ZERO, set to 0 when the class loads.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        BigInteger.valueOf(0);
        BigInteger.valueOf(1);
        BigInteger.valueOf(2);
        BigInteger.valueOf(4);
    }
}
