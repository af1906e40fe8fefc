package unnamed;

import java.util.Comparator;
import java.util.Date;

public final class DateComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Date date = ((TodoItem2) obj).getDate();
        Long l = date != null ? Long.valueOf(date.getTime()) : null;
        Date date2 = ((TodoItem2) obj2).getDate();
        return BooleanComparisons.compareValues(l, date2 != null ? Long.valueOf(date2.getTime()) : null);
    }
}
