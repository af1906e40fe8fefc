/*
 * Key parameters that hold a BigInteger value along with a range key. The constructor passes true
 * to the base class.
 */
package unnamed;

import java.math.BigInteger;

public final class IntegerKeyParams extends BaseKeyParams {

    public final BigInteger value;

    public IntegerKeyParams(BigInteger bigInteger, RangeKey rangeKey) {
        super(true, rangeKey);
        this.value = bigInteger;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntegerKeyParams)) {
            return false;
        }

        IntegerKeyParams integerKeyParams = (IntegerKeyParams) other;

        // Values are compared before the base-class check runs, so a differing value returns false
        // early.
        if (!integerKeyParams.value.equals(this.value)) {
            return false;
        }
        return super.equals(other);
    }

    @Override
    public final int hashCode() {
        // Only the value is hashed, which keeps equal objects at equal hash codes, because
        // equality also requires equal values.
        return this.value.hashCode();
    }
}
