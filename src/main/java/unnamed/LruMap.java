/*
 * Bounded cache map from Pair keys to RssiCache.CacheEntry values, holding at most 32 entries. The
 * type-checked overrides return null, false or the default for keys and values of other types
 * without consulting the map. removeEldestEntry makes LinkedHashMap drop its eldest entry once the
 * size passes 32.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * With accessOrder true, the eldest entry is the least recently accessed one, which gives
 * least-recently-used eviction; with false, it is the oldest insertion.
 */
public final class LruMap extends LinkedHashMap<Pair, RssiCache.CacheEntry> {
    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    public final RssiCache.CacheEntry remove(Object key) {
        if (key instanceof Pair) {
            return super.remove((Pair) key);
        }
        return null;
    }

    @Override
    public final boolean containsKey(Object key) {
        if (key instanceof Pair) {
            return super.containsKey((Pair) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value instanceof RssiCache.CacheEntry) {
            return super.containsValue((RssiCache.CacheEntry) value);
        }
        return false;
    }

    @Override
    public final RssiCache.CacheEntry get(Object key) {
        if (key instanceof Pair) {
            return super.get((Pair) key);
        }
        return null;
    }

    @Override
    public final RssiCache.CacheEntry getOrDefault(Object key, RssiCache.CacheEntry defaultValue) {
        if (key instanceof Pair) {
            return super.getOrDefault((Pair) key, (RssiCache.CacheEntry) defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (key instanceof Pair) {
            if (value instanceof RssiCache.CacheEntry) {
                return super.remove((Pair) key, (RssiCache.CacheEntry) value);
            }
            return false;
        }
        return false;
    }

    // Evicts the eldest entry once more than 32 entries are held.
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each insertion; adding a 33rd entry returns true, so the
        // eldest is removed and the size goes back to 32.
        return super.size() > 32;
    }
}
