/*
 * Key parameters that add one BigInteger y to the base parameters; the base is always built with
 * the false flag.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerKeyParameters
extends KeyParametersBase {
    public final BigInteger y;

    public BigIntegerKeyParameters(BigInteger bigInteger, DomainParameters parameters) {
        super(false, parameters);
        this.y = bigInteger;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof BigIntegerKeyParameters)) {
            return false;
        }
        BigIntegerKeyParameters bigIntegerKeyParameters = (BigIntegerKeyParameters)object;
        // Both y and the base fields must match; hashCode XORs the same two parts, so equal
        // objects hash alike.
        return bigIntegerKeyParameters.y.equals(this.y) && super.equals(object);
    }

    @Override
    public final int hashCode() {
        return this.y.hashCode() ^ super.hashCode();
    }
}
