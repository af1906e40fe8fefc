/*
 * Keeps recent search queries in a shared RecentCache, ordered by last use and capped at 32. Every
 * update locks on the cache object.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Stores recent search queries in an in-memory, thread-safe cache.
 */
public final class RecentSearchCache {
    public static final RecentCache cache = new RecentCache();

    public static void addRecent(String rawQuery) {
        RecentCache cache = RecentSearchCache.cache;
        synchronized (cache) {
            String normalized = StringsKt.trim((CharSequence) rawQuery).toString();

            // Queries that are blank after trimming whitespace are ignored.
            if (normalized.length() == 0) {
                return;
            }

            // Removing the query and then putting it back moves a repeated query to the end, so it
            // becomes the newest.
            cache.entries.remove(normalized);
            cache.entries.put(normalized, Boolean.TRUE);

            // Evicts from the front, where the oldest entries are, until at most 32 remain. For
            // example, adding a 33rd distinct query drops the first one added.
            while (cache.entries.size() > 32) {
                LinkedHashMap<String, Boolean> entries = cache.entries;
                Set<String> keys = entries.keySet();
                keys.getClass();
                Object firstKey = CollectionsKt.first((Iterable) keys);
                entries.remove(firstKey);
            }
        }
    }
}
