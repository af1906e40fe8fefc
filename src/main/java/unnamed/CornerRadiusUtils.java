/*
 * Helpers for a corner radius packed into a long, with the x radius's float bits in the high 32
 * bits and the y radius's bits in the low 32.
 */
package unnamed;

@ValueClass
public final class CornerRadiusUtils {
    public static final boolean isEqual(long $this, long other) {
        // Compares raw packed bits, so 0.0 and -0.0 radii differ, and identical NaN bit patterns
        // count as equal.
        return $this == other;
    }

    public static String toCornerRadiusString(long $this) {
        float x = Float.intBitsToFloat((int) ($this >> 32));
        float y = Float.intBitsToFloat((int) ($this & 0xFFFFFFFFL));
        // Equal radii print one value as circular, and unequal ones print x then y as elliptical.
        if (x == y) {
            return "CornerRadius.circular(" + GlanceStateDefinition2.formatFloat(Float.intBitsToFloat((int) ($this >> 32))) + ')';
        } else {
            return "CornerRadius.elliptical(" + GlanceStateDefinition2.formatFloat(Float.intBitsToFloat((int) ($this >> 32))) + ", " + GlanceStateDefinition2.formatFloat(Float.intBitsToFloat((int) ($this & 0xFFFFFFFFL))) + ')';
        }
    }
}
