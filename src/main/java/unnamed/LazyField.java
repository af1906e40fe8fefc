/*
 * LazyField compares, hashes and prints by its resolved message value, which it loads through
 * getValue(null). LazyIterator wraps an iterator over a map whose values may be LazyFields and
 * hands out a LazyEntry view for each such entry, so callers see the resolved message instead of
 * the wrapper; other entries pass through as they are. LazyEntry.setValue accepts only
 * GeneratedMessageLite values: it stores the new message in the underlying LazyField, clears its
 * cachedData and returns the previous message.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import com.google.protobuf.GeneratedMessageLite;

public final class LazyField extends LazyFieldBase {

    @Override
    public boolean equals(Object obj) {
        // Compares the resolved value with obj itself, so a LazyField equals the plain message it
        // holds.
        return getValue(null).equals(obj);
    }

    @Override
    public int hashCode() {
        return getValue(null).hashCode();
    }

    @Override
    public String toString() {
        return getValue(null).toString();
    }

    public static final class LazyEntry<K> implements Map.Entry<K, Object> {

        public Map.Entry<K, LazyField> entry;

        @Override
        public K getKey() {
            return entry.getKey();
        }

        @Override
        public Object getValue() {
            LazyField field = entry.getValue();
            // A null LazyField reads as a null value instead of throwing.
            if (field == null) {
                return null;
            }
            return field.getValue(null);
        }

        @Override
        public Object setValue(Object value) {
            if (value instanceof GeneratedMessageLite) {
                LazyField field = entry.getValue();
                GeneratedMessageLite previous = field.value;
                // Cached data is cleared so it no longer sits beside a message it was not derived
                // from.
                field.cachedData = null;
                field.value = (GeneratedMessageLite) value;
                return previous;
            } else {
                // Any other value is only reported: the entry stays unchanged and null is
                // returned.
                Logger2.report("LazyField now only used for MessageSet, "
                        + "and the value of MessageSet must be an instance of MessageLite");
            }
            return null;
        }
    }

    public static final class LazyIterator<K> implements Iterator<Map.Entry<K, Object>> {
        public Iterator<Map.Entry<K, Object>> iterator;

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Map.Entry<K, Object> next() {
            Map.Entry<K, Object> entry = iterator.next();
            // Only LazyField values get a view; the view shares the map's entry, so setValue
            // writes into the LazyField stored in the map.
            if (entry.getValue() instanceof LazyField) {
                LazyEntry<K> result = new LazyEntry<K>();
                result.entry = (Map.Entry) entry;
                return result;
            }
            return entry;
        }

        @Override
        public void remove() {
            iterator.remove();
        }
    }

}
