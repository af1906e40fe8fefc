package unnamed;

/**
 * Operation that accepts three input arguments and returns no result.
 *
 * @param <K> - the type of the first argument to the operation
 * @param <V> - the type of the second argument to the operation
 * @param <S> - the type of the third argument to the operation
 */
public interface TriConsumer<K, V, S>
{
    void accept(K key, V value, S state);
}
