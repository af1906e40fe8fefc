/*
 * A system font family whose only addition is printing itself as FontFamily.Default.
 */
package unnamed;

public final class DefaultFontFamily extends BaseSystemFontFamily {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
