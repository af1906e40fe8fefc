/*
 * Wraps a varargs array as a read-only list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    @Deprecated
    public static <T> java.util.List<T> listOf(T... items) {
        int length = items.length;
        // No items gives the empty list and one gives a singleton; more give an unmodifiable view
        // backed by the array, so later writes to that array show through.
        if (length == 0) {
            return Collections.emptyList();
        } else if (length != 1) {
            return Collections.unmodifiableList(Arrays.asList(items));
        } else {
            return Collections.singletonList(items[0]);
        }
    }
}
