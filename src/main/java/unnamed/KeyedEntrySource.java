/*
 * Generic interface whose only method, getEntry, returns a CacheStore.CacheEntry.
 */
package unnamed;

public interface KeyedEntrySource<K, V> {
    CacheStore.CacheEntry getEntry();
}
