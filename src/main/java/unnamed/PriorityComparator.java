/*
 * Comparator for SidebarAd values, in ascending order of getPriority.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders items by their priority.
public final class PriorityComparator<T> implements Comparator {

    @Override
    public final int compare(Object object, Object object2) {
        SidebarAd sidebarAd = (SidebarAd) object;
        SidebarAd sidebarAd2 = (SidebarAd) object2;
        // Both arguments must be SidebarAd; compareValues places a null priority before any
        // non-null one.
        return ComparisonsKt.compareValues(sidebarAd.getPriority(), sidebarAd2.getPriority());
    }
}
