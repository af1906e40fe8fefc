/*
 * Builds one CachedValueFactory around a ValueInitializer when the class is first loaded, shared
 * through the static field.
 */
package unnamed;

public final class CacheHolder {
    public static final CachedValueFactory cache;

    static {
        ValueInitializer initializer = new ValueInitializer();
        cache = new CachedValueFactory<>(initializer);
    }

}
