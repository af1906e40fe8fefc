/*
 * Builds shared appearance and ripple alpha defaults once at class load. Also offers a factory
 * that returns one of two cached appearances when its arguments match the values they were built
 * with, instead of allocating a new one.
 */
package unnamed;

public final class ThemeDefaults {
    public static final ModelHolder DefaultCache;
    public static final androidx.compose.material.d TonalAppearance;
    public static final androidx.compose.material.d OutlinedAppearance;
    public static final RippleAlphaSet LargePadding;
    public static final RippleAlphaSet SmallPadding;
    public static final RippleAlphaSet CompactPadding;

    static {
        DefaultValueFactory defaultCacheKey = new DefaultValueFactory();
        DefaultCache = new ModelHolder<>(defaultCacheKey);

        long color;
        // ColorValue.h is read once and reused, so the two cached appearances share the NaN value
        // and the color and differ only in the boolean.
        TonalAppearance = new androidx.compose.material.d(Float.NaN, color = ColorValue.h, true);
        OutlinedAppearance = new androidx.compose.material.d(Float.NaN, color, false);
        LargePadding = new RippleAlphaSet(0.16f, 0.24f, 0.08f, 0.24f);
        SmallPadding = new RippleAlphaSet(0.08f, 0.12f, 0.04f, 0.12f);
        CompactPadding = new RippleAlphaSet(0.08f, 0.12f, 0.04f, 0.1f);
    }

    public static androidx.compose.material.d create(int i, boolean z) {
        // Mask bits pick defaults: bit 1 forces z to true, and bit 2 picks NaN over 24. For
        // example, create(3, false) ends up with z true and NaN, the values TonalAppearance was
        // built with.
        if ((i & 1) != 0) {
            z = true;
        }
        float topPadding = (i & 2) != 0 ? Float.NaN : 24.0f;
        long color = ColorValue.h;
        // The cached instance for z is returned only when both DpMath.isEqual and ColorValue.d
        // accept these values; otherwise a new d is built.
        if (DpMath.isEqual(topPadding, Float.NaN) && ColorValue.d(color, color)) {
            if (z) {
                return TonalAppearance;
            }
            return OutlinedAppearance;
        }
        return new androidx.compose.material.d(topPadding, color, z);
    }
}
