/*
 * Rounds a float up to a whole int, so 2.1 becomes 3 and -2.1 becomes -2.
 */
package unnamed;

public final class FloatCeilUtils {
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }
}
