package unnamed;

import java.util.Comparator;

public final class ReverseRankComparator<T> implements Comparator<RankedItem<T>> {
    @Override
    public final int compare(RankedItem<T> rankedItem, RankedItem<T> rankedItem2) {
        return CollatorUtils.compareValues((Integer) rankedItem2.rank, (Integer) rankedItem.rank);
    }
}
