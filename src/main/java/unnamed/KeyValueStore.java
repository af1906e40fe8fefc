/*
 * Pairs a synchronized string-to-string cache map with a lazy DataStoreClient provider, and only
 * stores both.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyValueStore {
    public final Map<String, String> cache = Collections.synchronizedMap(new HashMap<>());
    public final LazyProvider<DataStoreClient> dataStore;

    public KeyValueStore(LazyProvider<DataStoreClient> mq) {
        this.dataStore = mq;
    }
}
