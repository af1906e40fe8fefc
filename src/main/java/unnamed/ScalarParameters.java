/*
 * Holds a BigInteger scalar checked against the given parameters. A null value fails, and the
 * value must be at least ocf.b and below parameters.j.
 */
package unnamed;

import java.math.BigInteger;

public final class ScalarParameters
        extends udf {
    public final BigInteger scalar;

    public ScalarParameters(BigInteger scalar, ddf parameters) {
        super(true, parameters);
        if (scalar == null) {
            ArgumentChecks.failNull("Scalar cannot be null");
            throw null;
        }
        if (scalar.compareTo(ocf.b) >= 0 && scalar.compareTo(parameters.j) < 0) {
            this.scalar = scalar;
            return;
        }
        Logger3.fail("Scalar is not in the interval [1, n - 1]");
        throw null;
    }
}
