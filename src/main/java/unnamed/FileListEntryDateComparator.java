/*
 * Sorts file list entries newest first by the date parsed from each entry's name. b's time is
 * compared against a's, which reverses the natural order.
 */
package unnamed;

import com.prirelia.ring.sdk.FileListEntry;

import java.util.Comparator;
import java.util.Date;
import kotlin.comparisons.ComparisonsKt;

public final class FileListEntryDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Date date = DateParser.parseDate(((FileListEntry) b).getName());

        final Long l1;
        if (date != null) {
            l1 = date.getTime();
        } else {
            l1 = null;
        }

        Date date0 = DateParser.parseDate(((FileListEntry) a).getName());
        final Long l2;
        if (date0 != null) {
            l2 = date0.getTime();
        } else {
            l2 = null;
        }

        // compareValues treats null as smaller than any time, so entries whose names do not parse
        // sort after dated ones. For example, a = 2000 ms and b = 1000 ms gives -1, which puts a
        // first.
        return ComparisonsKt.compareValues(l1, l2);
    }
}
