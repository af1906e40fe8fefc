/*
 * Sorts ranked items in descending rank by comparing the second item's rank against the first's.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ReverseRankComparator<T> implements Comparator<RankedItem<T>> {
    @Override
    public final int compare(RankedItem<T> rankedItem, RankedItem<T> rankedItem2) {
        return ComparisonsKt.compareValues((Integer) rankedItem2.rank, (Integer) rankedItem.rank);
    }
}
