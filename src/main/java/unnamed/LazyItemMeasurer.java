/*
 * Builds measured items for a lazy layout. measure forwards to createLazyItem with the stored span
 * count. createLazyItem gets the item's key and content type from layoutContext and measures its
 * placeables through the measure delegate. It takes the item's cross size from the incoming
 * constraints and packs these together with layout direction, spacing, padding, pinnedKey and the
 * item animator into a LazyMeasuredItem.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyItemMeasurer extends MeasuredItemProvider {

    public final LazyMeasureDelegate densityScope;


    public final ListConfig itemProvider;


    public final int spacing;

    public final int padding;

    public final long pinnedKey;


    public final ServiceLocator2 layoutContext;


    public final LazyMeasureDelegate measurables;


    public final int spanCount;


    public LazyItemMeasurer(
        ServiceLocator2 layoutContext,
        LazyMeasureDelegate densityScope,
        int spanCount,
        ListConfig itemProvider,
        int spacing,
        int padding,
        long pinnedKey) {
        this.densityScope = densityScope;
        this.itemProvider = itemProvider;
        this.spacing = spacing;
        this.padding = padding;
        this.pinnedKey = pinnedKey;
        this.layoutContext = layoutContext;
        // Points at the same delegate as densityScope, so measuring and layout-direction lookups
        // share one object.
        this.measurables = this.densityScope;
        this.spanCount = spanCount;
    }


    @Override
    public final MeasuredItem measure(int index, long constraints, int offset, int type) {
        // The type argument becomes createLazyItem's crossAxisSize parameter, and spanCount always
        // comes from the field rather than the caller.
        return createLazyItem(
            index,
            offset,
            type,
            this.spanCount,
            constraints
        );
    }


    public final LazyMeasuredItem createLazyItem(
        int index,
        int offset,
        int crossAxisSize,
        int spanCount,
        long constraints) {
        List placeables;
        int maxOffset;
        ItemProvider2 layoutContext = this.layoutContext;

        // The itemOrPlaceholder result is passed as the item's key and the getItem result as its
        // content type.
        Object key = layoutContext.itemOrPlaceholder(index);
        Object contentType = layoutContext.getItem(index);
        LazyMeasureDelegate measureDelegate = this.measurables;
        placeables = measurePlaceables(measureDelegate, index, constraints);
        long firstMeasurementConstraints = constraints;
        // The constraints must fix width or height: a fixed width wins and its minimum is used,
        // otherwise Preconditions.fail is called unless height is fixed; for example, a fixed
        // width of 300 gives maxOffset 300.
        if (Constraints.hasFixedWidth(firstMeasurementConstraints)) {
            maxOffset = Constraints.getMinWidth(firstMeasurementConstraints);
        } else {
            if (!Constraints.hasFixedHeight(firstMeasurementConstraints)) {
                Preconditions.fail("does not have fixed height");
            }
            maxOffset = Constraints.getMinHeight(firstMeasurementConstraints);
        }
        LayoutDirection layoutDirection = this.densityScope.layoutScope.getLayoutDirection();
        ItemAnimator<LazyMeasuredItem> mutableVector = this.itemProvider.itemAnimator;
        // These locals are passed in the constructor's order: padding as lastSpan, pinnedKey as
        // lastMainAxisSize and spacing as unconstrainedPrimaryMeasurement.
        int lastSpan = this.padding;
        long lastMainAxisSize = this.pinnedKey;
        int unconstrainedPrimaryMeasurement = this.spacing;

        return new LazyMeasuredItem(
            index,
            key,
            maxOffset, spanCount, layoutDirection,
            unconstrainedPrimaryMeasurement, lastSpan, (List) placeables, lastMainAxisSize, contentType,
            mutableVector, constraints, offset, crossAxisSize);
    }
}
