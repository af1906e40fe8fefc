package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator<T> implements Comparator {
    
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(
        ((TodoRecord)t1).getIsCompleted(), 
        ((TodoRecord)t2).getIsCompleted());
    }
}
