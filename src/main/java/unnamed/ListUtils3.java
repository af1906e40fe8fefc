/*
 * Static list helpers, plus a singleton Supplier2 whose current value is read from the flag store.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListUtils3 implements Supplier2 {
    public static final ListUtils3 INSTANCE = new ListUtils3();

    /**
     * A List is read by index; any other Iterable is walked to its end, and an empty one makes
     * iterator.next throw NoSuchElementException.
     */
    public static Object lastOf(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            IndexGuard.throwIfEmpty();
            return null;
        }
        Iterator iterator = iterable.iterator();
        Object last;
        do {
            last = iterator.next();
        } while (iterator.hasNext());
        return last;
    }

    /* Removes matching elements after end, then every element from end - 1 down to start. */
    public static void removeMatchingInRange(List list, CharPredicate charPredicate, int start, int end) {
        // Working from the tail keeps lower indexes valid while removing. With size 6, start 1 and
        // end 3, indexes 5 and 4 are tested, index 3 is left untouched, and then indexes 2 and 1
        // are removed.
        for (int index = list.size() - 1; index > end; index--) {
            if (charPredicate.apply(list.get(index))) {
                list.remove(index);
            }
        }
        for (int index = end - 1; index >= start; index--) {
            list.remove(index);
        }
    }

    @Override
    public Object currentValue() {
        List entries = FlagRegistry.entries;
        // The flag's long value is narrowed to int, so only its low 32 bits are kept.
        return Integer.valueOf((int) FlagValues.current.get().asLong());
    }
}
