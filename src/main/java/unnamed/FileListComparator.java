/*
 * Orders file list entries with the date comparator, then breaks ties by name in reverse order.
 */
package unnamed;

import com.prirelia.ring.sdk.FileListEntry;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class FileListComparator<T> implements Comparator {
    public final FileListEntryDateComparator delegate;

    public FileListComparator(FileListEntryDateComparator delegate) {
        super();

        this.delegate = delegate;
    }

    public final int compare(Object obj, Object obj2) {
        int result = delegate.compare(obj, obj2);
        // A tie compares obj2's name to obj's name. With equal dates and names "a" and "b",
        // compareValues("b","a") is positive, so "b" sorts first.
        return result ==0 ? ComparisonsKt.compareValues(((FileListEntry) obj2).getName(), ((FileListEntry) obj).getName()) : result;
    }
}
