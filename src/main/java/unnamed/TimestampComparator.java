package unnamed;

import java.util.Comparator;
import java.util.Date;
import kotlin.comparisons.ComparisonsKt;

public final class TimestampComparator<T> implements Comparator {
    public final PrimaryTodoComparator delegate;

    public TimestampComparator(PrimaryTodoComparator primaryComparator) {
        this.delegate = primaryComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        long j2 = Long.MAX_VALUE;
        int compare = this.delegate.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        TodoRecord todoRecord = (TodoRecord) obj;
        if (!todoRecord.isCompleted()) {
            Date date = todoRecord.getDate();
            // Long.MAX_VALUE sends completed or undated records last; an open record dated at time
            // 1000 sorts before a completed one.
            j2 = date != null ? date.getTime() : Long.MAX_VALUE;
        }
        TodoRecord todoRecord2 = (TodoRecord) obj2;
        long j3 = Long.MAX_VALUE;
        if (!todoRecord2.isCompleted()) {
            Date date2 = todoRecord2.getDate();
            if (date2 != null) {
                j3 = date2.getTime();
            }
        }
        return ComparisonsKt.compareValues(j2, j3);
    }
}
