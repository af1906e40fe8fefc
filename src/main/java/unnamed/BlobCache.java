package unnamed;

import java.util.Map;

public interface BlobCache {
    CacheTypes.Value get(CacheTypes.Key key);

    void trimTo(long size);

    boolean contains(CacheTypes.Key key);

    void clear();

    void evictBytes(long size);

    void put(CacheTypes.Key key, gqi image, Map<String, ? extends Object> extras, long size);

    long getSizeLimit();

    long getSize();
}
