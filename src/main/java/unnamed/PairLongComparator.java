package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders pairs by their second value, read as a long.
public final class PairLongComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((Number) ((ValuePair) t).second).longValue(), ((Number) ((ValuePair) t2).second).longValue());
    }
}
