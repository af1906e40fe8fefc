/*
 * Orders calendar day items by their start values, ascending; compareValues puts a null start
 * before any non-null start.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DayItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((CalendarWidgetDayItem) t).getStart(), ((CalendarWidgetDayItem) t2).getStart());
    }
}
