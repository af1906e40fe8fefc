/*
 * Applies a two-piece transfer curve whose parameters come from a TransferCurveParams.
 */
package unnamed;

public final class PowerCurveFunction implements DoubleTransform {
    public final TransferCurveParams curve;

    public PowerCurveFunction(TransferCurveParams curve) {
        this.curve = curve;
    }

    @Override
    public final double transform(double input) {
        TransferCurveParams cv = this.curve;
        double scale = cv.scale;
        double offset = cv.offset;
        double slope = cv.linearSlope;
        double threshold = cv.threshold;
        double gamma = cv.gamma;
        // At or above the threshold the result is (scale*x + offset)^gamma; below it, the result
        // is slope*x. With scale 1, offset 0, gamma 2, threshold 0.5 and slope 0.1, input 0.6
        // gives 0.36 and input 0.4 gives 0.04.
        if (input >= threshold) {
            return Math.pow((scale * input) + offset, gamma);
        }
        return slope * input;
    }
}
