/*
 * Read-only Map base class backed by a flat keysAndValues array, which it reads through
 * ArrayImmutableMap. The entry set, key set and values views are built on first use and cached in
 * transient fields, so they are not serialized. Lookups go through the abstract get. Equality and
 * hashing use the entry set, and every mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    public transient EntrySetView entrySetView;
    public transient KeySetView keySetView;
    public transient AlternatingView valuesView;

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key whose value is null counts as absent, because the test is on the value that get
        // returns.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        AlternatingView values = this.valuesView;
        if (values == null) {
            // Every view builder casts this to ArrayImmutableMap, so a subclass of any other type
            // fails here with ClassCastException.
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            // Index 1 selects the values from the alternating key-value array; keySet uses index 0
            // for the keys.
            values = new AlternatingView(1, map.keysAndValues);
            this.valuesView = values;
        }
        return values.contains(obj);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entries = this.entrySetView;
        if (entries != null) {
            return entries;
        }
        ArrayImmutableMap map = (ArrayImmutableMap) this;
        EntrySetView newEntries = new EntrySetView(map, map.keysAndValues);
        this.entrySetView = newEntries;
        return newEntries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            // Comparing entry sets makes equality independent of map type and iteration order, as
            // the Map contract requires.
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    @Override
    public abstract Object get(Object obj);

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // A stored null cannot be told apart from a missing key, so both return the default.
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final int hashCode() {
        Set setEntrySet = this.entrySetView;
        if (setEntrySet == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            EntrySetView newEntries = new EntrySetView(map, map.keysAndValues);
            this.entrySetView = newEntries;
            setEntrySet = newEntries;
        }
        int iHashCode = 0;
        // The hash is the sum of the entry hashes, which gives equal maps of any Map
        // implementation the same hash.
        for (Object obj : setEntrySet) {
            iHashCode += obj != null ? obj.hashCode() : 0;
        }
        return iHashCode;
    }

    @Override
    public final boolean isEmpty() {
        // Always returns false, so no instance is ever reported as empty.
        return false;
    }

    @Override
    public final Set keySet() {
        KeySetView keys = this.keySetView;
        if (keys != null) {
            return keys;
        }
        ArrayImmutableMap map = (ArrayImmutableMap) this;
        AlternatingView keyView = new AlternatingView(0, map.keysAndValues);
        KeySetView newKeys = new KeySetView(map, keyView);
        this.keySetView = newKeys;
        return newKeys;
    }

    @Override
    @Deprecated
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        // The capacity is min(8, 2^30), which is 8.
        StringBuilder sb = new StringBuilder((int) Math.min(8L, 1073741824L));
        int i = 1;
        sb.append('{');
        EntrySetView entries = (EntrySetView) entrySet();
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            // i is 1 only before the first entry, so the separator goes between entries. For
            // example, two entries print as {a=1, b=2}.
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        AlternatingView values = this.valuesView;
        if (values != null) {
            return values;
        }
        ArrayImmutableMap map = (ArrayImmutableMap) this;
        AlternatingView newValues = new AlternatingView(1, map.keysAndValues);
        this.valuesView = newValues;
        return newValues;
    }
}
