/*
 * Presents the pairs of an ArrayMapBacking as a read-only list of map entries, reading the backing
 * array on each call so it follows the backing's current size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends AbstractImmutableList {
    public final ArrayMapBacking source;

    public ImmutableEntryList(ArrayMapBacking arrayMapBacking) {
        super();
        this.source = arrayMapBacking;
    }

    @Override
    public final Object get(int i) {
        ArrayMapBacking arrayMapBacking;
        Object[] array;
        int i2;
        arrayMapBacking = this.source;
        bz40.a(i, arrayMapBacking.size);
        array = arrayMapBacking.keysAndValues;
        // Keys and values are stored alternately
        i2 = i + i;
        // Entry i reads slots 2i and 2i+1, e.g. index 3 reads array[6] and array[7]; a null in
        // either slot throws NullPointerException.
        Object key = array[i2];
        Objects.requireNonNull(key);
        Object value = array[i2 + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
