/*
 * Multiplies a color's alpha by alpha below 1; NaN or at least 1 returns color unchanged.
 */
package unnamed;

public final class ColorKt2 {
    public static final long timesAlpha(long color, float alpha) {
        return !Float.isNaN(alpha) && !(alpha >= 1.0f) ? CalendarColor.withAlpha(color, CalendarColor.alphaOf(color) * alpha) : color;
    }
}
