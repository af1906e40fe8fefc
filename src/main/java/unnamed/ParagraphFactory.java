/*
 * Lazy layout measurer that builds each measured item as a ParagraphLayout, taking the settings
 * shared by all items from the ParagraphSpec given at construction.
 */
package unnamed;

import java.util.List;

public final class ParagraphFactory extends AbstractLazyLayoutMeasurer {
    public final ParagraphSpec spec;

    public ParagraphFactory(ParagraphSpec paragraphSpec, boolean z, TextConstraints textConstraints, LazyMeasureDelegate lazyMeasureDelegate, LayoutDirectionHolder layoutDirectionHolder) {
        super(z, textConstraints, lazyMeasureDelegate, layoutDirectionHolder);
        this.spec = paragraphSpec;
    }

    @Override
    public final ParagraphLayout createItem(int i, int i2, int i3, Object obj, Object obj2, List<? extends MeasuredPlaceable> placeables, long availableWidth) {
        ParagraphSpec spec = this.spec;
        // The per-item values pass through unchanged, while orientation, reverse order, both
        // paddings and the placement animator are read from spec on each call.
        return new ParagraphLayout(i, obj, placeables, spec.vertical, spec.reverseLayout, i2, i3, spec.beforePadding, spec.afterPadding, obj2, spec.state.placementAnimator, availableWidth);
    }
}
