/*
 * Owns a CloseableStore of keyed and unkeyed AutoCloseable resources and closes them when clear
 * runs. addCloseable stores a resource under a key and closes any earlier one with that key, and
 * getCloseable looks one up under the store's lock. clear marks the store closed, closes
 * everything and then calls the onCleared hook that subclasses may override.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;

public abstract class ClosableRegistry {
    public final CloseableStore closeables = new CloseableStore();

    public void onCleared() {
    }

    public final void addCloseable(String key, AutoCloseable autoCloseable) {
        CloseableStore store = this.closeables;
        if (store != null) {
            // A closed store no longer accepts resources: the new one is closed at once and not
            // stored.
            if (store.isClosed) {
                CloseableStore.closeQuietly(autoCloseable);
                return;
            }
            AutoCloseable previous;
            synchronized (store.lock) {
                previous = (AutoCloseable) store.keyedCloseables.put(key, autoCloseable);
            }
            // The replaced resource is closed after the lock is released, so its close work does
            // not hold up other callers.
            CloseableStore.closeQuietly(previous);
        }
    }

    public final void clear() {
        CloseableStore store = this.closeables;
        if (store != null && !store.isClosed) {
            // The flag is set before the lock is taken, so an addCloseable that sees it closes its
            // own resource instead of storing it.
            store.isClosed = true;
            synchronized (store.lock) {
                Iterator<AutoCloseable> it = ((Collection<AutoCloseable>) store.keyedCloseables.values()).iterator();
                while (it.hasNext()) {
                    CloseableStore.closeQuietly(it.next());
                }
                Iterator it2 = store.unkeyedCloseables.iterator();
                while (it2.hasNext()) {
                    CloseableStore.closeQuietly((AutoCloseable) it2.next());
                }
                // Only the unkeyed list is emptied; closed keyed entries stay in the map, so
                // getCloseable can still return them.
                store.unkeyedCloseables.clear();
                Unit unit = Unit.INSTANCE;
            }
        }
        // Runs on every clear call, even when the store was already closed.
        onCleared();
    }

    public final <T extends AutoCloseable> T getCloseable(String key) {
        CloseableStore store = this.closeables;
        if (store != null) {
            synchronized (store.lock) {
                T t = (T) store.keyedCloseables.get(key);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
