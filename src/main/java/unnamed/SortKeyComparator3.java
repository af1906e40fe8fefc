package unnamed;

import java.util.Comparator;

public final class SortKeyComparator3<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String aValue = ((TodoCardModel) a).updateTime;
        String bValue = ((TodoCardModel) b).updateTime;
        // Orders cards by their updateTime strings through CollatorUtils, not by parsed time.
        return CollatorUtils.compare(aValue, bValue);
    }
}
