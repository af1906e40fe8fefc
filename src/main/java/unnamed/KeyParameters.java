/*
 * Adds nothing to CurveDomainParameters; its one constructor passes all five arguments unchanged
 * to the superclass.
 */
package unnamed;

import java.math.BigInteger;

public final class KeyParameters extends CurveDomainParameters
{
    public KeyParameters(final Curve curve, final CurvePoint curvePoint, final BigInteger bigInteger, final BigInteger bigInteger2, final byte[] array) {
        super(curve, curvePoint, bigInteger, bigInteger2, array);
    }
}
