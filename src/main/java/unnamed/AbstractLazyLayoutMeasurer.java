/*
 * Measures lazy-layout items by looking up each index's key and content type from itemProvider,
 * measuring its content through placeablesFor with the measurer, and passing the results to the
 * subclass's createItem. measure takes its constraints from the caller. measureItem derives them
 * from a span packed into data over the sizes and positions arrays of sizes.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class AbstractLazyLayoutMeasurer extends LazyLayoutBase {

    public final boolean isWidth;
    public final TextConstraints itemProvider;
    public final LazyMeasureDelegate measurer;
    public final LayoutDirectionHolder sizes;

    public AbstractLazyLayoutMeasurer(boolean isWidth, TextConstraints itemProvider, LazyMeasureDelegate measurer,
                                      LayoutDirectionHolder sizes) {
        this.isWidth = isWidth;
        this.itemProvider = itemProvider;
        this.measurer = measurer;
        this.sizes = sizes;
    }

    @Override
    public final MeasuredItem measure(int index, long data, int sizeRef, int detectableMember) {
        ItemProvider2 provider = itemProvider;
        Object key = provider.itemOrPlaceholder(index);
        Object contentType = provider.itemAt(index);
        List<? extends DrawScope> placeables = placeablesFor(measurer, index, data);
        return createItem(index, sizeRef, detectableMember, key, contentType, placeables, data);
    }

    public abstract ParagraphLayout createItem(
            int index, int sizeRef, int propertySpecificMember,
            Object key, Object contentType,
            List<? extends DrawScope> placeables,
            long constraints
    );

    public final ParagraphLayout measureItem(int index, long data) {
        ItemProvider2 provider = itemProvider;
        Object key = provider.itemOrPlaceholder(index);
        Object contentType = provider.itemAt(index);
        LayoutDirectionHolder sizes = this.sizes;
        int size = sizes.sizes.length;
        // The high 32 bits of data give the span's start slot and the low 32 bits its end, so the
        // count is end minus start. The start is clamped to the last valid slot.
        int start = (int) (data >> 32);
        int sizeRef = size - 1;
        if (start <= sizeRef) {
            sizeRef = start;
        }
        // The count is clamped to the slots left after sizeRef. For example, with 10 sizes, a
        // start of 12 and an end of 15 give sizeRef 9, and the count of 3 is clamped to 1.
        int detectableMember = ((int) (data & 4294967295L)) - start;
        int span = size - sizeRef;
        if (detectableMember > span) {
            detectableMember = span;
        }

        int mainSize;
        // A single slot uses its own size. A wider span runs from the first slot's position to the
        // last slot's end: start 2 with count 3 gives positions[4] + sizes[4] - positions[2].
        if (detectableMember == 1) {
            mainSize = sizes.sizes[sizeRef];
        } else {
            int position = sizes.positions[sizeRef];
            mainSize = sizes.positions[sizeRef + detectableMember - 1]
                    + sizes.sizes[sizeRef + detectableMember - 1]
                    - position;
        }

        long placeablesConstraints;
        // Negative totals go to Preconditions. isWidth fixes the width at the total and lets the
        // height range from 0 to Integer.MAX_VALUE; the other branch does the reverse.
        if (isWidth) {
            if (mainSize < 0) {
                Preconditions.throwIllegalArgument("width must be >= 0");
            }
            placeablesConstraints = ConstraintsHelper.createConstraints(mainSize, mainSize, 0, Integer.MAX_VALUE);
        } else {
            if (mainSize < 0) {
                Preconditions.throwIllegalArgument("height must be >= 0");
            }
            placeablesConstraints = ConstraintsHelper.createConstraints(0, Integer.MAX_VALUE, mainSize, mainSize);
        }
        List<? extends DrawScope> placeables = placeablesFor(measurer, index, placeablesConstraints);
        return createItem(index, sizeRef, detectableMember, key, contentType, placeables, placeablesConstraints);
    }
}
