package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ByFieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((TodoCardModel) obj).updateTime, ((TodoCardModel) obj2).updateTime);
    }
}
