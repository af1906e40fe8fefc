package unnamed;

import java.util.Comparator;
import java.util.Date;
import kotlin.comparisons.ComparisonsKt;

public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Date date = ((TodoRecord) obj).getDate();
        long secondTime = 0L;
        long firstTime;
        if (date == null) {
            firstTime = 0L;
        } else {
            firstTime = date.getTime();
        }
        Long first = firstTime;
        Date date2 = ((TodoRecord) obj2).getDate();
        if (date2 != null) {
            secondTime = date2.getTime();
        }
        // Example: dates of 1000 ms and null compare as 1000 against 0, a positive result, so the
        // undated record sorts first.
        return ComparisonsKt.compareValues(first, secondTime);
    }
}
