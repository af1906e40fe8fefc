package unnamed;

import java.util.Comparator;
import java.util.Date;
import kotlin.comparisons.ComparisonsKt;

public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        NoteRepository2.Entry firstEntry = (NoteRepository2.Entry) obj;
        Date date = firstEntry.date;
        long secondTime = 0L;
        long firstTime;
        if (date == null && (date = firstEntry.record.getDate()) == null) {
            firstTime = 0L;
        } else {
            firstTime = date.getTime();
        }
        Long first = firstTime;
        NoteRepository2.Entry secondEntry = (NoteRepository2.Entry) obj2;
        Date date2 = secondEntry.date;
        if (date2 != null || (date2 = secondEntry.record.getDate()) != null) {
            secondTime = date2.getTime();
        }
        return ComparisonsKt.compareValues(first, secondTime);
    }
}
