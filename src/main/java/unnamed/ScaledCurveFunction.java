/*
 * Applies the curve's inner function to d and passes the result, with curve.min and curve.max, to
 * RangeMath.clamp.
 */
package unnamed;

public final class ScaledCurveFunction implements DoubleTransform {
    public final ScaledCurve curve;

    public ScaledCurveFunction(ScaledCurve scaledCurve) {
        this.curve = scaledCurve;
    }

    @Override // unnamed.DoubleTransform
    public final double transform(double d) {
        ScaledCurve curve = this.curve;
        return RangeMath.clamp(curve.inner.apply(d), curve.min, curve.max);
    }
}
