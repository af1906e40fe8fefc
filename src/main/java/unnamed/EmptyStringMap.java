/*
 * Null-object string map: reads always report nothing, and writes and clears do nothing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// A StringMap that always stays empty and ignores every change.
public class EmptyStringMap implements StringMap {
    @Override
    public final Map<String, String> toMap() {
        // Each call returns a new mutable map, so a caller may change it without affecting later
        // calls.
        return new HashMap<>();
    }

    @Override
    public final Map<String, String> getSnapshot() {
        // Unlike toMap, the snapshot is null rather than an empty map, so callers must handle
        // null.
        return null;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean containsKey(String key) {
        return false;
    }

    @Override
    public final String get(String key) {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void put(String key, String value) {
    }

    @Override
    public final void remove(String key) {
    }
}
