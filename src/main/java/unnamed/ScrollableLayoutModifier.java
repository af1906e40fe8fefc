/*
 * A Compose layout and semantics node that lets a single child exceed the viewport along one axis,
 * chosen by isVertical. Measuring shrinks the reported size to the constraints and computes the
 * overflow. It then clamps the shared ScrollState to that overflow and records the viewport and
 * content sizes in the state. Semantics publish a scroll axis range for the same axis, read
 * through providers that refer back to this node.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class ScrollableLayoutModifier extends Modifier.ModifierNodeImpl implements LayoutModifier, SemanticsModifier2 {

    public ScrollState scrollState;
    public boolean isVertical;

    @Override
    public final void applySemantics(ItemEvent itemEvent) {
        ItemUpdater.update(itemEvent);

        // The providers keep a reference to this node, so scroll values are read when
        // accessibility queries them rather than fixed here.
        ScrollAxisRange scrollAxisRange = new ScrollAxisRange(new ScrollValueProvider(this), new MaxScrollValueProvider(this), false);
        if (isVertical) {
            SemanticsPropertyKey verticalKey = SemanticsProperties.VerticalScrollAxisRange;
            PropertyRef<Object> property = ItemUpdater.properties[13];
            itemEvent.set(verticalKey, scrollAxisRange);
            return;
        }
        SemanticsPropertyKey horizontalKey = SemanticsProperties.HorizontalScrollAxisRange;
        PropertyRef<Object> property = ItemUpdater.properties[12];
        itemEvent.set(horizontalKey, scrollAxisRange);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        // The incoming constraints are checked for the scroll orientation before the child is
        // measured.
        ConstraintChecks.checkOrientation(j, this.isVertical ? Orientation.Vertical : Orientation.Horizontal);

        int i3 = this.isVertical ? Integer.MAX_VALUE : Constraints.getMaxHeight(j);
        // The child is measured with zero minimums, no upper limit (Integer.MAX_VALUE) on the
        // scroll axis, and the incoming maximum on the other axis, so its content can be longer
        // than the viewport.
        Placeable placeableMeasure = measurable.measure(Constraints.copy(j, 0, this.isVertical ? Constraints.getMaxWidth(j) : Integer.MAX_VALUE, 0, i3, 5));
        int width = placeableMeasure.width;
        int maxWidth = Constraints.getMaxWidth(j);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeableMeasure.height;
        int maxHeight = Constraints.getMaxHeight(j);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The overflow equals the child size minus the clamped size. For example, a vertical child
        // 1500 tall in a 1000 maximum gives a range of 500; the horizontal overflow is used
        // instead when the node is not vertical.
        int scrollRange = placeableMeasure.height - height;
        int horizontalRange = placeableMeasure.width - width;
        if (!this.isVertical) {
            scrollRange = horizontalRange;
        }
        // Clamping keeps the stored scroll position within the new range, for example after the
        // content shrinks.
        this.scrollState.clampTo(scrollRange);

        ScrollState scrollState = this.scrollState;
        int i7 = this.isVertical ? height : width;
        // lowValue stores the viewport extent along the scroll axis, and highValue below stores
        // the full child extent.
        scrollState.lowValue.setIntValue(i7);

        ScrollState scrollState2 = this.scrollState;
        int i = this.isVertical ? placeableMeasure.height : placeableMeasure.width;
        scrollState2.highValue.setIntValue(i);

        ScrollPlacementAction placementAction = new ScrollPlacementAction(this, scrollRange, placeableMeasure);
        // Placement is deferred to ScrollPlacementAction, which receives the range and the
        // placeable. The empty map means no alignment lines are reported.
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placementAction);
    }

    @Override
    public final int minIntrinsicWidth(androidx.compose.ui.node.f fVar, IndexMapper indexMapper, int i) {
        // Each intrinsic query forwards either the given size or Integer.MAX_VALUE to the
        // IndexMapper, depending on the axis.
        return indexMapper.mapRow(this.isVertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int minIntrinsicHeight(androidx.compose.ui.node.f fVar, IndexMapper indexMapper, int i) {
        return indexMapper.mapAnchor(this.isVertical ? i : Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicWidth(androidx.compose.ui.node.f fVar, IndexMapper indexMapper, int i) {
        return indexMapper.mapIndex(this.isVertical ? i : Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicHeight(androidx.compose.ui.node.f fVar, IndexMapper indexMapper, int i) {
        return indexMapper.mapRowCount(this.isVertical ? Integer.MAX_VALUE : i);
    }
}
