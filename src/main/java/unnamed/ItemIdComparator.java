package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ItemIdComparator<T> implements Comparator {
    public final int compare(Object obj, Object obj2) {
        // Orders records by update time string, ascending.
        return ComparisonsKt.compareValues(((TodoRecord) obj).getUpdateTime(), ((TodoRecord) obj2).getUpdateTime());
    }
}
