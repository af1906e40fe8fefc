package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ReadingSortComparator<T> implements Comparator {
    /**
     * Compares a's updateTime with b's. Null times go through compareNullable.
     */
    @Override
    public final int compare(Object a, Object b) {
        TodoCardModel dataAa = (TodoCardModel) a;
        Long l1 = dataAa.updateTime;
        TodoCardModel dataB = (TodoCardModel) b;
        Long l2 = dataB.updateTime;
        return ComparisonsKt.compareValues(l1, l2);
    }
}
