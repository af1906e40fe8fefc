/*
 * A volatile static slot for one shared instance, each carrying a copy-on-write list of listeners.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder2 {
    public static volatile ListenerHolder2 INSTANCE;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
