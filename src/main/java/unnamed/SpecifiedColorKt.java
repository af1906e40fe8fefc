/*
 * Treats a color source as specified unless it is the Unspecified constant or a solid color whose
 * stored value is 16.
 */
package unnamed;

public final class SpecifiedColorKt {
    public static final boolean isSpecified(ColorSource source) {
        source.getClass();
        ColorSource.Companion.getClass();
        return !(source == ColorSource.Companion.Unspecified || ((source instanceof SolidColorSource) && ((SolidColorSource)source).color == 16L));
    }
}
