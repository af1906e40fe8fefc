package unnamed;

import java.util.Comparator;
import java.util.Date;
import kotlin.comparisons.ComparisonsKt;

public final class ReadingSortComparator<T> implements Comparator {
    /**
     * Compares a's updateTime with b's. Null times go through compareNullable.
     */
    @Override
    public final int compare(Object a, Object b) {
        TodoCardModel dataAa = (TodoCardModel) a;
        Date l1 = dataAa.updateTime;
        TodoCardModel dataB = (TodoCardModel) b;
        Date l2 = dataB.updateTime;
        return ComparisonsKt.compareValues(l1, l2);
    }
}
