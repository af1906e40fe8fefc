/*
 * Maps a map entry to the position its key holds in the cache's index map, or Integer.MAX_VALUE
 * for a key not in that map, so that as a sort key unknown keys come after all known ones.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class IndexLookupFunction implements Function1 {
    public final ProtocolIndexCache $cache;

    public IndexLookupFunction(ProtocolIndexCache protocolIndexCache) {
        this.$cache = protocolIndexCache;
    }

    @Override
    public final Object invoke(Object entry) {
        Map.Entry entry2 = (Map.Entry) entry;
        entry2.getClass();
        Integer num = (Integer) this.$cache.indexMap.get(entry2.getKey());
        return num != null ? num : Integer.MAX_VALUE;
    }
}
