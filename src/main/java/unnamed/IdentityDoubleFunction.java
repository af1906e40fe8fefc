/*
 * Returns its input unchanged, so it acts as a DoubleTransform that applies no change.
 */
package unnamed;

public final class IdentityDoubleFunction implements DoubleTransform {
    @Override
    public final double applyAsDouble(double d) {
        return d;
    }
}
