/*
 * A read-only key/value pair. The getters return the values fixed at construction, and setValue
 * always throws UnsupportedOperationException. Serializing it succeeds only if the key and value
 * are serializable.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry3<K, V> extends EntryBase<K, V> implements Serializable {

    public final K key;
    public final V value;

    public ImmutableEntry3(K k, V v) {
        super(0);
        this.key = k;
        this.value = v;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V v) {
        throw new UnsupportedOperationException();
    }
}
