/*
 * Adapts a RectOverlapComparator to Android's Layout.TextInclusionStrategy, so the comparator
 * decides whether a text segment's bounds count as inside an area.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

public final class InclusionStrategyAdapter implements Layout.TextInclusionStrategy {
    public final RectOverlapComparator predicate;
    
    public InclusionStrategyAdapter(RectOverlapComparator predicate) {
        this.predicate = predicate;
    }

    @Override public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        return ((Boolean) predicate.invoke(rectF, rectF2)).booleanValue();
    }
}
