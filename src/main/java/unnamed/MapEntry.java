/*
 * Holds a public key and value. getValue casts the stored r7.b to V without a check, and toString
 * prints key=value.
 */
package unnamed;

public abstract class MapEntry<K, V> {
    public K key;
    public r7.b value;

    public final K getKey() { return key; }

    public final V getValue() {
        r7.b local;
        local = value;
        return (V) local;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
