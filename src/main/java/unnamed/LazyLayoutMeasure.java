/*
 * Base for lazy list measuring. It fixes child constraints once: bounded across the scroll axis
 * and unbounded along it. Each measured index looks up the key and content from the item provider,
 * measures placeables through the size provider, and hands all of it to the subclass's createItem.
 */
package unnamed;

import java.util.List;

public abstract class LazyLayoutMeasure extends LazyMeasureBase {
    public final ItemProvider2 itemProvider;
    public final LazyMeasureDelegate sizeProvider;
    public final long constraints;

    public LazyLayoutMeasure(long constraints, boolean isVertical, ItemProvider2 itemProvider, LazyMeasureDelegate sizeProvider) {
        this.itemProvider = itemProvider;
        this.sizeProvider = sizeProvider;
        int i2;
        int i3;
        // Vertical lists cap width at the parent's max width and leave height at
        // Integer.MAX_VALUE; horizontal lists do the reverse.
        if (isVertical) {
            i2 = Constraints.maxWidth(constraints);
        } else {
            i2 = Integer.MAX_VALUE;
        }
        if (isVertical) {
            i3 = Integer.MAX_VALUE;
        } else {
            i3 = Constraints.maxHeight(constraints);
        }
        // Passes 0 and the axis bound for each dimension.
        this.constraints = ConstraintsFactory.create(0, i2, 0, i3, 5);
    }

    /**
     * Static variant that reads the provider, size provider and constraints from the given context
     * instead of from this instance.
     */
    public static LazyMeasuredItem measureItem(MeasureContext context, int i) {
        long constraints = context.constraints;
        LazyItemProvider provider = context.itemProvider;
        return context.createItem(i, provider.itemOrPlaceholder(i), provider.itemAt(i), context.getPlaceables(context.sizeProvider, i, constraints), constraints);
    }

    @Override
    public final MeasuredItem measure(int i, long constraints, int i2, int i3) {
        LazyItemProvider provider = this.itemProvider;
        return createItem(i, provider.itemOrPlaceholder(i), provider.itemAt(i), getPlaceables(sizeProvider, i, constraints), constraints);
    }

    /**
     * Subclasses build the item from its index, key or placeholder, content, placeables and
     * constraints.
     */
    public abstract LazyMeasuredItem createItem(int i, Object obj, Object obj2, List<? extends PlaceableItem> list, long j);
}
