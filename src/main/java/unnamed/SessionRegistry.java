/*
 * Process-wide concurrent map from integer keys to widget sessions, shared by all callers.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionRegistry {
    public static final ConcurrentHashMap<Integer, WidgetSession> registry = new ConcurrentHashMap<>();
}
