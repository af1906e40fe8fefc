/*
 * Maps a double through Fonts.lookup with the Fonts.curve data, exposing that mapping as a
 * DoubleTransform.
 */
package unnamed;

public final class InterpolatorAdapter implements DoubleTransform {
    @Override // unnamed.DoubleTransform
    public final double transform(double d) {
        float[] table = Fonts.table;
        return Fonts.lookup(Fonts.curve, d);
    }
}
