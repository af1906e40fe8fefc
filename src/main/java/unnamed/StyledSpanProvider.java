/*
 * Builds a new two-element span array on each call: a PaddedIconSpan sized from scale and the icon
 * color, then a foreground span in the text color. For example, a scale of 2.0 gives the rounded
 * sizes 8 and 32.
 */
package unnamed;

import android.text.style.ForegroundColorSpan;

public final class StyledSpanProvider implements ColorMapper {
    public final int iconColor;
    public final int textColor;
    public final float scale;

    public StyledSpanProvider(float scale, int iconColor, int textColor) {
        this.scale = scale;
        this.iconColor = iconColor;
        this.textColor = textColor;
    }

    @Override
    public final Object createSpans(RenderContext context, StyleNode node) {
        return new Object[]{new PaddedIconSpan(BitUtils.round(this.scale * 4.0f), BitUtils.round(this.scale * 16.0f), this.iconColor, this.scale), new ForegroundColorSpan(this.textColor)};
    }
}
