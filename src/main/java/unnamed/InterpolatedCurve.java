/*
 * Maps a double through Fonts.interpolate over the Fonts.knots table.
 */
package unnamed;

public final class InterpolatedCurve implements DoubleTransform {
   @Override
   public final double transform(double value) {
      float[] coefficients = Fonts.coefficients;
      return Fonts.interpolate(Fonts.knots, value);
   }
}
