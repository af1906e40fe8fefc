/*
 * Holds INITIAL_VALUE, set to 0. The initializer also calls ColorUtils.color and PaddingKt.a and
 * discards their results.
 */
package unnamed;

public final class UnitDefaults {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        ColorUtils.color(4284900966L);
        PaddingKt.a(0.0f, 3);
    }
}
