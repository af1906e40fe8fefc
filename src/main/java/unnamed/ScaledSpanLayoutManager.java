/*
 * Layout manager that copies every style parameter from an existing SpanLayoutManager and reports
 * span sizes scaled to 55 percent of the base size. In fixed mode every position gets
 * fixedSpanSize; otherwise a positive maxSpanSize caps the base size before scaling, and the
 * result is never below 1.
 */
package unnamed;

import android.graphics.Rect;

public final class ScaledSpanLayoutManager extends SpanLayoutManager {
    public final boolean alignCenter;
    public final Rect scratchRect;
    public int maxSpanSize;
    public int fixedSpanSize;
    public final boolean fixedSpan;

    /**
     * Static because it runs inside the super call, before this object exists; it builds a fresh
     * Params with each style field read from the given manager.
     */
    private static Params copyParams(SpanLayoutManager layoutManager) {
        // Forces a NullPointerException on a null manager before any field is read.
        layoutManager.getClass();
        Params params = new Params();
        params.spacing = layoutManager.spacing;
        params.lineWidth = layoutManager.lineWidth;
        params.lineColor = layoutManager.lineColor;
        params.itemColor = layoutManager.itemColor;
        params.strokeWidth = layoutManager.strokeWidth;
        params.itemWidth = layoutManager.itemWidth;
        params.textColor = layoutManager.textColor;
        params.blockTextColor = layoutManager.blockTextColor;
        params.backgroundColor = layoutManager.backgroundColor;
        params.blockBackgroundColor = layoutManager.blockBackgroundColor;
        params.blockMargin = layoutManager.blockMargin;
        params.typeface = layoutManager.typeface;
        params.blockTypeface = layoutManager.blockTypeface;
        params.textSize = layoutManager.textSize;
        params.blockTextSize = layoutManager.blockTextSize;
        params.dividerColor = layoutManager.dividerColor;
        params.dividerHeight = layoutManager.dividerHeight;
        params.ruleColor = layoutManager.ruleColor;
        params.ruleHeight = layoutManager.ruleHeight;
        return params;
    }

    public ScaledSpanLayoutManager(SpanLayoutManager original, boolean alignCenter, boolean fixedSpan) {
        super(copyParams(original));
        this.alignCenter = alignCenter;
        this.fixedSpan = fixedSpan;
        this.scratchRect = new Rect();
        // Starts at 1, so fixed mode gives each position a single span unless changed.
        fixedSpanSize = 1;
    }

    @Override
    public final int spanSize(int position) {
        // Fixed mode returns before the base size is even computed.
        if (fixedSpan) return fixedSpanSize;

        int fullSpan = super.spanSize(position);
        int maxSize = maxSpanSize;
        PropKey<Boolean> bullet = SummaryBullets.SUMMARY_BULLET;
        // Zero or a negative maxSpanSize means no cap; for example, base 30 with maxSpanSize 20
        // becomes 20.
        if (maxSize > 0) {
            fullSpan = Math.min(fullSpan, maxSize);
        }
        // Example: a base of 20 gives 20 * 0.55 = 11, so the result is 11. The clamp below keeps
        // small bases such as 0, whose product rounds to 0, at 1.
        int scaled = BitUtils.roundToInt((float) fullSpan * 0.55f);
        if (scaled < 1) {
            return 1;
        }
        return scaled;
    }
}
