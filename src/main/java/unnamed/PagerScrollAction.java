/*
 * Placement block that places the scrolled content at minus the current scroll offset along the
 * scroll axis. Scrolling by n pixels therefore moves the content n pixels back, and the other axis
 * stays at 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerScrollAction implements Function1 {

    public final ScrollableLayoutModifier pagerState;
    public final int maxOffset;
    public final LayoutPlaceable scrollScope;

    public PagerScrollAction(ScrollableLayoutModifier scrollableLayoutModifier, int maxOffset, LayoutPlaceable placeable) {
        this.pagerState = scrollableLayoutModifier;
        this.maxOffset = maxOffset;
        this.scrollScope = placeable;
    }

    @Override
    public final Object invoke(Object p1) {
        LayoutPlaceable.Scope wrapContentKt = (LayoutPlaceable.Scope) p1;
        ScrollableLayoutModifier pagerState = this.pagerState;
        int offset = pagerState.scrollState.offset.getIntValue();
        // The offset is clamped to the range 0 to maxOffset. With maxOffset 300 and an offset of
        // 450, the content is placed at -300.
        if (offset < 0) {
            offset = 0;
        }
        int maxOffset = this.maxOffset;
        if (offset > maxOffset) {
            offset = maxOffset;
        }
        int delta = -offset;
        boolean vertical = pagerState.isVertical;
        LayoutPlaceable scrollScope = this.scrollScope;


        // isPlacing is set only for the placeAt call and cleared right after it.
        wrapContentKt.isPlacing = true;
        LayoutPlaceable.Scope.placeAt(wrapContentKt, scrollScope, !vertical ? delta : 0, !vertical ? 0 : delta);
        Unit unit = Unit.INSTANCE;
        wrapContentKt.isPlacing = false;
        return Unit.INSTANCE;
    }
}
