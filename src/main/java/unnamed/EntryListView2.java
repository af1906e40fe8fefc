/*
 * Presents an immutable map as a read-only list of key-value entries, building each entry on
 * demand from the map's interleaved array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView2 extends AbstractEntryList {
    public final ImmutableMapImpl map;

    public EntryListView2(ImmutableMapImpl immutableMapImpl) {
        this.map = immutableMapImpl;
    }

    @Override
    public final Object get(int i) {
        ImmutableMapImpl immutableMapImpl = this.map;
        Preconditions2.checkIndex(i, immutableMapImpl.size);
        // Keys and values are stored interleaved.
        Object[] objArr = immutableMapImpl.keysAndValues;
        // Entry i sits at slots 2i and 2i+1; for example, index 3 reads the key at 6 and the value
        // at 7.
        int i2 = i * 2;
        Object obj = objArr[i2];
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
