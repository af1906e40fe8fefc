/*
 * Computes horizontal shifts for ellipsized text lines that the layout places past its edge. One
 * method handles left-to-right lines starting left of zero, the other right-to-left lines ending
 * beyond the width. Both return 0 when the line has no ellipsis, runs the other direction, or does
 * not overflow.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;

public final class EllipsisAlignment {
    public static final float getLineLeftEllipsisOffset(Layout layout, int i, Paint paint) {
        float lineLeft = layout.getLineLeft(i);
        ThreadLocal<LayoutCache> threadLocal = TextLayoutCache.CACHE;
        boolean hasEllipsis = layout.getEllipsisCount(i) > 0;
        boolean isLeftToRight = layout.getParagraphDirection(i) == 1;
        boolean isShifted = lineLeft < 0.0f;
        if (!hasEllipsis || !isLeftToRight || !isShifted) {
            return 0.0f;
        }
        int lineStart = layout.getLineStart(i);
        // Span from the line's left edge to where the ellipsis starts, plus paint.measureText of
        // the literal, called w. With lineLeft -20, ellipsis x 60 and width 100, a non-centered
        // line yields 20 + (100 - 80 - w).
        float primaryHorizontal = (layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart) - lineLeft) + paint.measureText("");
        boolean isCentered = layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER;
        float abs = Math.abs(lineLeft);
        if (isCentered) {
            // Centered lines take only half of the leftover width.
            return abs + ((layout.getWidth() - primaryHorizontal) / 2.0f);
        }
        return abs + (layout.getWidth() - primaryHorizontal);
    }

    public static final float getLineRightEllipsisOffset(Layout layout, int i, Paint paint) {
        ThreadLocal<LayoutCache> threadLocal = TextLayoutCache.CACHE;
        boolean hasEllipsis = layout.getEllipsisCount(i) > 0;
        boolean isRightToLeft = layout.getParagraphDirection(i) == -1;
        boolean isOverflowing = layout.getWidth() < layout.getLineRight(i);
        if (!hasEllipsis || !isRightToLeft || !isOverflowing) {
            return 0.0f;
        }
        int lineStart = layout.getLineStart(i);
        float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart);
        float measureText = (layout.getLineRight(i) - ellipsisStart) + paint.measureText("");
        boolean isCentered = layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER;
        float width = layout.getWidth();
        // This is negative when the line runs past the right edge, and the leftover width is then
        // subtracted from it.
        float offset = width - layout.getLineRight(i);
        if (isCentered) {
            return offset - ((width - measureText) / 2.0f);
        }
        return offset - (width - measureText);
    }
}
