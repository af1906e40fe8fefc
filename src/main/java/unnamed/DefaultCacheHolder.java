/*
 * Holds one shared MutableCache instance, built with argument 0 and exposed as EMPTY.
 */
package unnamed;

public final class DefaultCacheHolder {
    public static final MutableCache EMPTY = new MutableCache<>(0);
}
