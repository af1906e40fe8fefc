/*
 * Store that starts out backed by the shared empty map. Before pruning, when the store is not
 * dirty, it checks that entries hold KeyNode objects, then defers to the base prune.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MapBackedStore extends BaseStore {
    public MapBackedStore() {
        this.entries = this.index = Collections.EMPTY_MAP;
    }

    @Override
    public final void prune() {
        // Checks each array entry's value and each overflow entry's key. A non-KeyNode throws
        // ClassCastException and a null throws on getClass, both before the base prune runs.
        if (!this.dirty) {
            for (int i = 0; i < this.size; i++) {
                ((KeyNode) entryAt(i).value).getClass();
            }
            Iterator it = overflowEntrySet().iterator();
            while (it.hasNext()) {
                ((KeyNode) ((Map.Entry) it.next()).getKey()).getClass();
            }
        }
        super.prune();
    }
}
