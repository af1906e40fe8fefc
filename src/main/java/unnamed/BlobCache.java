/*
 * Contract for a byte-size-bounded cache of images keyed by CacheTypes.Key, with per-entry extras,
 * supporting lookup, insert, trim, evict and clear.
 */
package unnamed;

import java.util.Map;
import coil3.Image;

public interface BlobCache {
    CacheTypes.Value get(CacheTypes.Key key);

    void trimTo(long size);

    boolean contains(CacheTypes.Key key);

    void clear();

    void evictBytes(long size);

    void put(CacheTypes.Key key, Image image, Map<String, ? extends Object> extras, long size);

    long getSizeLimit();

    long getSize();
}
