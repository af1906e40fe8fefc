/*
 * Collects enum-to-value pairs into a forward map and a reverse map, then wraps both as read-only
 * views in an EnumBiMap.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public final class EnumBiMapBuilder<E extends Enum<E>, O extends Object> {
    public HashMap forward;
    public HashMap reverse;

    public final EnumBiMap<E, O> build() {
        return new EnumBiMap<>(Collections.unmodifiableMap(this.forward), Collections.unmodifiableMap(this.reverse));
    }

    /**
     * A repeated value overwrites its reverse entry, so reverse keeps only the last key while
     * forward keeps every key.
     */
    public final void put(Enum key, Object obj) {
        this.forward.put(key, obj);
        this.reverse.put(obj, key);
    }
}
