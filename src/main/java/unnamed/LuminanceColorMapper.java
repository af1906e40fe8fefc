/*
 * Builds a MappedStyle from the source colour: a CheckBoxDrawable with a contrasting content
 * colour, the theme text style and the scope's taskListDone value.
 */
package unnamed;

import android.graphics.Color;

public final class LuminanceColorMapper implements ColorMapper {
    public final ColorSource source;

    public LuminanceColorMapper(ColorSource colorSource) {
        this.source = colorSource;
    }

    @Override // unnamed.ColorMapper
    public final Object map(StyleContext styleContext, StyleScope styleScope) {
        styleContext.getClass();
        styleScope.getClass();
        ColorSource colorSource = this.source;
        // Pure yellow has a luminance of about 0.93, so it gets -16777216 (0xFF000000, opaque
        // black); -1 is opaque white.
        int i = colorSource.color;
        // Dark backgrounds get white content, light ones black.
        return new MappedStyle(new CheckBoxDrawable(i, Color.luminance(i) > 0.5f ? -16777216 : -1, i, colorSource.secondary), styleContext.theme.textStyle, (Boolean) ValueHolder5.taskListDone.read(styleScope));
    }
}
