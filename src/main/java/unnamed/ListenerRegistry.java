/*
 * Process-wide listener list; copy-on-write storage lets it be iterated while others add or remove
 * entries.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
