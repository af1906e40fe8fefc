package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator3<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String aValue = ((TodoCardModel) a).updateTime;
        String bValue = ((TodoCardModel) b).updateTime;
        // Orders cards by their updateTime strings through CollatorUtils, not by parsed time.
        return ComparisonsKt.compareValues(aValue, bValue);
    }
}
