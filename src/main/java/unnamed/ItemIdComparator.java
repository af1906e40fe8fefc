package unnamed;

import java.util.Comparator;

public final class ItemIdComparator<T> implements Comparator {
    public final int compare(Object obj, Object obj2) {
        // Orders records by update time string, ascending.
        return CollatorUtils.compareStrings(((TodoRecord) obj).getUpdateTime(), ((TodoRecord) obj2).getUpdateTime());
    }
}
