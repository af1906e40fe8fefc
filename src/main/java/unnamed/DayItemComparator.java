package unnamed;

import java.util.Comparator;

public final class DayItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return CollatorUtils.compare(((CalendarWidgetDayItem) t).start, ((CalendarWidgetDayItem) t2).start);
    }
}
