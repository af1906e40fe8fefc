/*
 * Maps each input value through Fonts.evaluate using the shared Fonts.curve.
 */
package unnamed;

public final class CurveEvaluator implements DoubleTransform {
    @Override
    public final double transform(double value) {
        return Fonts.evaluate(Fonts.curve, value);
    }
}
