/*
 * Sorts TopicRecords by the position their id maps to in $order. An id missing from the map gets
 * Integer.MAX_VALUE, so it sorts after every mapped id, and two unmapped ids compare equal.
 * Example: with order {a=0, b=1}, compare(b, c) compares 1 with MAX_VALUE, which is negative, so b
 * sorts first.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class OrderComparator<T> implements Comparator {
    public final LinkedHashMap $order;

    public OrderComparator(LinkedHashMap linkedHashMap) {
        this.$order = linkedHashMap;
    }

    @Override
    public final int compare(Object t, Object t2) {
        String id = ((TopicRecord) t).getId();
        LinkedHashMap linkedHashMap = this.$order;
        Integer position = (Integer) linkedHashMap.get(id);
        int firstIndex = position != null ? position.intValue() : Integer.MAX_VALUE;
        Integer num = (Integer) linkedHashMap.get(((TopicRecord) t2).getId());
        return BooleanComparisons.compareValues(Integer.valueOf(firstIndex), Integer.valueOf(num != null ? num.intValue() : Integer.MAX_VALUE));
    }
}
