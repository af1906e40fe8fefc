/*
 * A map entry belonging to a SortedArrayMap. Entries order by key alone, while equals and hashCode
 * follow the Map.Entry contract over both key and value, so an entry can match entries from other
 * map types. setValue asks the owning map to confirm it is mutable before replacing the value.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SortedArrayMap map;

    public Object value;
    public final Comparable key;

    public SortedMapEntry(SortedArrayMap sortedArrayMap, Comparable comparable0, Object value) {
        this.map = sortedArrayMap;
        this.key = comparable0;
        this.value = value;
    }

    @Override
    public final int compareTo(Object object) {
        // Throws NullPointerException if this key is null, and ClassCastException if the other
        // object is not a SortedMapEntry.
        return this.key.compareTo(((SortedMapEntry) object).key);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Object otherKey = entry.getKey();
        if (this.key == null ? otherKey == null : this.key.equals(otherKey)) {
            Object otherValue = entry.getValue();
            return this.value == null ? otherValue == null : this.value.equals(otherValue);
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int v = 0;
        int v1 = this.key == null ? 0 : this.key.hashCode();
        if (this.value != null) {
            v = this.value.hashCode();
        }
        // The key hash XOR the value hash, with null counted as 0, as Map.Entry requires. For
        // example, a key hash of 5 and a value hash of 3 give 6.
        return v1 ^ v;
    }

    @Override
    public final Object setValue(Object value) {
        int defaultSize = SortedArrayMap.DEFAULT_SIZE;
        // The check runs before the swap, so a check that throws leaves the old value in place.
        this.map.checkMutable();
        Object object0 = this.value;
        this.value = value;
        return object0;
    }

    @Override
    public final String toString() {
        return StringConcat.join(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
