/*
 * Base for read-only maps. Subclasses supply get, size and factories for the key, value and entry
 * views, and this class builds the rest of Map on top of them. clear, put, putAll and remove
 * always throw UnsupportedOperationException. equals, hashCode and toString all work through the
 * entry set.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase2<K, V>
implements Serializable,
Map<K, V> {
    /**
     * Views are created on first request and cached here; these fields are transient, so after
     * deserialisation the views are rebuilt rather than restored.
     */
    public transient ImmutableSetView<Map.Entry<K, V>> entrySetCache;
    public transient ImmutableSetView<K> keySetCache;
    public transient ImmutableCollectionView<V> valuesCache;

    public abstract ImmutableObjectArrayList createValues();

    public abstract ImmutableEntrySet createEntrySet();

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object object) {
        // A key counts as present only when get returns non-null, so this relies on the map
        // holding no null values.
        return this.get(object) != null;
    }

    @Override
    public final boolean containsValue(Object object) {
        // Delegates to the cached values view, creating it first if needed; the cost is whatever
        // that view's contains costs.
        return ((ImmutableCollectionView)this.values()).contains(object);
    }

    public abstract ImmutableKeySet createKeySet();

    @Override
    public final Set entrySet() {
        ImmutableSetView immutableSetView;
        // No locking: concurrent first calls may each create a view, and the last write to the
        // cache wins.
        ImmutableSetView immutableSetView2 = immutableSetView = this.entrySetCache;
        if (immutableSetView == null) {
            immutableSetView2 = immutableSetView = this.createEntrySet();
            this.entrySetCache = immutableSetView;
        }
        return immutableSetView2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Map) {
            // Any Map with an equal entry set compares equal, whatever its class.
            return this.entrySet().equals(((Map)object).entrySet());
        }
        return false;
    }

    @Override
    public abstract V get(Object key);

    @Override
    public final V getOrDefault(Object object, V defaultValue) {
        V value = this.get(object);
        // A null from get is treated as absent, so the default is returned.
        return value != null ? value : defaultValue;
    }

    @Override
    public final int hashCode() {
        // Sums the entry hashes, the order-independent formula that Map specifies, so the result
        // matches any other Map holding the same entries.
        int n = 0;
        Iterator iterator = ((ImmutableSetView)this.entrySet()).iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            n += object != null ? object.hashCode() : 0;
        }
        return n;
    }

    @Override
    public final boolean isEmpty() {
        if (this.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Set keySet() {
        ImmutableSetView immutableSetView;
        ImmutableSetView immutableSetView2 = immutableSetView = this.keySetCache;
        if (immutableSetView == null) {
            immutableSetView2 = immutableSetView = this.createKeySet();
            this.keySetCache = immutableSetView;
        }
        return immutableSetView2;
    }

    @Override
    @Deprecated
    public final V put(K object, V object2) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int n2 = this.size();
        if (n2 >= 0) {
            // Pre-sizes the builder at eight chars per entry, capped at 2^30; for example, 3
            // entries start at 24, and the long shift keeps large sizes from overflowing int.
            StringBuilder stringBuilder = new StringBuilder((int)Math.min((long)n2 << 3, 0x40000000L));
            stringBuilder.append('{');
            // n2 is reused as a first-entry flag, 1 before the first entry and 0 after it, so ", "
            // appears only between entries.
            n2 = 1;
            Iterator iterator = ((Iterable)this.entrySet()).iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if (n2 == 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(entry.getKey());
                stringBuilder.append('=');
                stringBuilder.append(entry.getValue());
                n2 = 0;
            }
            return stringBuilder.append('}').toString();
        }
        // A negative size is logged, and toString then returns null instead of text.
        Logger2.log(IndexedStrings.concatWithIndex(n2, "size cannot be negative but was: "));
        return null;
    }

    @Override
    public final Collection values() {
        ImmutableCollectionView immutableCollectionView;
        ImmutableCollectionView immutableCollectionView2 = immutableCollectionView = this.valuesCache;
        if (immutableCollectionView == null) {
            immutableCollectionView2 = immutableCollectionView = this.createValues();
            this.valuesCache = immutableCollectionView;
        }
        return immutableCollectionView2;
    }
}
