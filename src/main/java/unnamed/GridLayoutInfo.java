/*
 * Adapts a GridScrollState to LazyScrollInfo by reading counts, offsets and visible items from its
 * current layout info. Each call reads live state, so results change as the grid scrolls.
 */
package unnamed;

import java.util.Collection;

public final class GridLayoutInfo implements LazyScrollInfo {
    public final GridScrollState pager;

    public GridLayoutInfo(GridScrollState scrollState) {
        this.pager = scrollState;
    }

    @Override
    public final int itemCount() {
        return this.pager.getLayoutInfo().getTotalItemsCount();
    }

    @Override
    public final int scrollOffset() {
        return this.pager.scrollPosition.offsetState.getIntValue();
    }

    @Override
    public final int visibleLineCount() {
        int a2;
        GridScrollState state = this.pager;
        // With nothing visible there is no line to measure, so the count is 0 rather than the
        // minimum of 1.
        if (state.getLayoutInfo().getVisibleItems().isEmpty()) {
            return 0;
        }
        PictureMetadata g = state.getLayoutInfo();
        MeasuredLazyLine measuredLazyLine = GridMetrics.DEFAULT_LINE;
        // The viewport size packs width in the high and height in the low 32 bits.
        if (g.getOrientation() == LayoutOrientation.Vertical) {
            // A vertical grid stacks its lines along its height, a horizontal one along its width.
            a2 = (int) (g.getByteSize() & 4294967295L);
        } else {
            a2 = (int) (g.getByteSize() >> 32);
        }
        int a3 = GridMetrics.lineSize(state.getLayoutInfo());
        // A zero line size would divide by zero, so it counts as one line; otherwise 1000 over 300
        // gives 3, and a result below 1 is raised to 1.
        if (a3 == 0) {
            return 1;
        }
        int i = a2 / a3;
        if (i < 1) {
            return 1;
        }
        return i;
    }

    @Override
    public final boolean hasVisibleItems() {
        return !((Collection) this.pager.getLayoutInfo().getVisibleItems()).isEmpty();
    }

    @Override
    public final int lastVisibleIndex() {
        return CollectionUtils2.last(this.pager.getLayoutInfo().getVisibleItems()).getIndex();
    }
}
