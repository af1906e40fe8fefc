/*
 * Loads ModelData from a path through a non-strict ModelReader and keeps each result in a shared
 * ConcurrentHashMap.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared cache of loaded {@link ModelData}.
 */
public final class ModelCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public static ModelData load(String path) throws IOException {
        ConcurrentHashMap cache = ModelCache.cache;
        ModelData cached = (ModelData) cache.get(path);
        if (cached != null) return cached;

        ModelReader loader = new ModelReader();
        ModelData data = null;
        BufferedInputStream stream = null;
        try {
            stream = ModelReader.open(path);
            loader.strict = false;
            data = loader.read(stream);
        } finally {
            if (stream != null)
                stream.close();
        }

        // Entries are stored under data.key while lookups use path, so a later call finds the
        // cached entry only when the two are equal.
        cache.put(data.key, data);
        return data;
    }
}
