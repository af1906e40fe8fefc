/*
 * Sets up a paint with a fixed color, a blend mode and an optional blur mask filter, with a
 * bitmask choosing the defaults.
 */
package unnamed;

import android.graphics.BlurMaskFilter;

public final class BlurStyler {
    public static void applyBlur(PaintAttributes paintAttributes, int blendMode, BlurMaskFilter blurMaskFilter, int defaultsMask) {
        long color = CalendarColor.color;
        // Bits of defaultsMask select the default for each argument.
        int resolvedBlendMode = (defaultsMask & 2) != 0 ? 3 : blendMode;
        BlurMaskFilter maskFilter = (defaultsMask & 4) != 0 ? null : blurMaskFilter;
        int style = (defaultsMask & 8) != 0 ? 0 : 1;
        paintAttributes.setColor(color);
        paintAttributes.setBlendMode(resolvedBlendMode);
        paintAttributes.setStyle(style);
        // The mask filter goes on the native Android paint, so a null filter clears any filter it
        // had.
        PaintKt.getNativePaint(paintAttributes).setMaskFilter(maskFilter);
    }
}
