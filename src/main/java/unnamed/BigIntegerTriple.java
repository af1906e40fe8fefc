/*
 * Holds three BigInteger values as a key whose equality and hash both depend on all three.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerTriple implements ComparableKey {
    public final BigInteger first;
    public final BigInteger third;
    public final BigInteger second;

    public BigIntegerTriple(BigInteger bigInteger, BigInteger bigInteger2, BigInteger bigInteger3, int i) {
        this.first = bigInteger3;
        this.third = bigInteger;
        this.second = bigInteger2;
    }

    /**
     * Arguments are stored rotated: the first goes to third, the second to second and the third to
     * first, so new BigIntegerTriple(a, b, c).first is c.
     */
    public BigIntegerTriple(BigInteger bigInteger, BigInteger bigInteger2, BigInteger bigInteger3) {
        this.first = bigInteger3;
        this.third = bigInteger;
        this.second = bigInteger2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BigIntegerTriple)) {
            return false;
        }
        BigIntegerTriple triple = (BigIntegerTriple) obj;
        return triple.third.equals(this.third)
                && triple.second.equals(this.second)
                && triple.first.equals(this.first);
    }

    @Override
    public final int hashCode() {
        // XOR ignores which slot holds which value, so (1,2,3) and (3,2,1) hash alike although
        // equals tells them apart.
        return this.first.hashCode()
                ^ (this.third.hashCode() ^ this.second.hashCode());
    }
}
