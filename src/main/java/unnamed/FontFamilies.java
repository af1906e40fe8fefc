/*
 * Shared font family constants: a default lookup family plus four generic families, each built
 * from a platform family name and a display name.
 */
package unnamed;

public abstract class FontFamilies {
    public static final DefaultFontFamily FONT_LOOKUP = new DefaultFontFamily();
    public static final GenericFontFamily SANS_SERIF = new GenericFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final GenericFontFamily SERIF = new GenericFontFamily("serif", "FontFamily.Serif");
    public static final GenericFontFamily MONOSPACE = new GenericFontFamily("monospace", "FontFamily.Monospace");
    public static final GenericFontFamily CURSIVE = new GenericFontFamily("cursive", "FontFamily.Cursive");

    /**
     * Maps a family, a weight span, a style and a synthesis setting to a resolved typeface.
     */
    public interface FontResolver {
        ResolvedTypeface resolve(FontFamilies fontFamily, TextDecorationSpan fontWeight, int fontStyle, int fontSynthesis);
    }
}
