/*
 * Orders ShellEchoPageItem values by created time, ascending, through Kotlin's compareValues,
 * which ranks a null time before any non-null one.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ShellEchoPageItem) obj).getCreatedTime(), ((ShellEchoPageItem) obj2).getCreatedTime());
    }
}
