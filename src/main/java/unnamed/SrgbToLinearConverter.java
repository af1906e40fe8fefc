/*
 * Converts an sRGB-encoded value to linear light with the standard sRGB curve, applied to the
 * magnitude and then given back its sign.
 */
package unnamed;

public final class SrgbToLinearConverter implements TransferFunction {
    public SrgbToLinearConverter() {
    }

    @Override
    public final double transform(double d) {
        double abs = d < 0.0d ? -d : d;
        // Below 0.04045 the value is divided by 12.92; from there up it is ((|d| + 0.055) /
        // 1.055)^2.4, so 0.5 gives about 0.214 and -0.5 about -0.214.
        return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d)
                        : abs * 0.07739938080495357d, d);
    }
}
