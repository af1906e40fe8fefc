package unnamed;

public final class SrgbGammaEncoder implements DoubleTransform {
    // Linear-to-sRGB transfer curve applied to the magnitude; the sign is preserved.
    @Override
    public final double transform(double value) {
        double abs = value < 0.0d ? -value : value;
        double divisor;
        // Above the threshold this is 1.055·v^(1/2.4) − 0.055, e.g. 0.5 gives 0.7354; below it
        // v·12.92.
        if (abs >= 0.0031308049535603718d) {
            abs = Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(abs / divisor, value);
    }
}
