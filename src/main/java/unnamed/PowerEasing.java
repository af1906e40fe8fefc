/*
 * Returns the exponent-th root of the input after clamping negatives to 0; with exponent 2, an
 * input of 0.25 gives 0.5.
 */
package unnamed;

public final class PowerEasing implements DoubleTransform {
    public final double exponent;

    public PowerEasing(double d) {
        this.exponent = d;
    }

    @Override
    public final double transform(double d) {
        if (d < 0.0d) {
            d = 0.0d;
        }
        return Math.pow(d, 1.0d / this.exponent);
    }
}
