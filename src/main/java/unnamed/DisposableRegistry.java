/*
 * Clears each registered ClosableRegistry in insertion order, then empties the map so cleared
 * entries are not kept.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class DisposableRegistry {

    public final LinkedHashMap entries = new LinkedHashMap();

    public final void disposeAll() {
        for (ClosableRegistry entry : (Collection<ClosableRegistry>) entries.values()) {
            entry.clear();
        }
        entries.clear();
    }
}
