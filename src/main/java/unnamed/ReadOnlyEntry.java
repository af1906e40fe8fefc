package unnamed;

/**
 * A map entry whose value cannot be replaced: setValue always throws.
 */
public final class ReadOnlyEntry<K, V> extends AbstractMapEntry<K, V> {
    @Override
    public final V setValue(V v) {
        throw new UnsupportedOperationException("setValue() is not supported");
    }
}
