/*
 * Holds a size-bounded map from String keys to ImageMemoryCache.Key values. The inherited
 * Object-typed lookups are narrowed here: a key of any other type, or a value that is not a key
 * object, returns null, false or the given default without reaching the map. When accessOrder is
 * true, as it is for the shared imageCache, every successful get counts as a use and moves that
 * entry to the newest end.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageCacheLruMap extends LinkedHashMap {
    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        String str = (String) obj;
        return (ImageMemoryCache.Key) super.remove(str);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return super.containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof ImageMemoryCache.Key) {
            return super.containsValue((ImageMemoryCache.Key) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        String str = (String) obj;
        return (ImageMemoryCache.Key) super.get(str);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return obj2;
        }
        String str = (String) obj;
        return (ImageMemoryCache.Key) super.getOrDefault(str, (ImageMemoryCache.Key) obj2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (obj instanceof String) {
            if (obj2 instanceof ImageMemoryCache.Key) {
                return super.remove((String) obj, (ImageMemoryCache.Key) obj2);
            }
            return false;
        }
        return false;
    }

    // Keeps at most 256 entries, dropping the least recently used one
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap asks this after each insertion. Inserting a 257th entry makes size 257, so
        // the eldest entry is dropped and 256 remain.
        return super.size() > 256;
    }

    public ImageCacheLruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
