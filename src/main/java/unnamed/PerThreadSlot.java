/*
 * Stores one value per thread. The main thread uses the plain value field, and every other thread
 * uses an entry in a ThreadMap keyed by thread id. Reads from other threads take no lock; they
 * fetch the current map from mapRef and look up their id. Writes from other threads run under
 * lock, either updating an existing slot in place or swapping in the map that withValue returns
 * for a new thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

public final class PerThreadSlot<T> {
    public T value;

    public PerThreadSlot() {
        this.mapRef = new AtomicReference<>(CmacPrimitiveFactory.EMPTY);
        this.lock = new Object();
    }

    public final T getValue() {
        long id = CurrentThread.id();
        if (id == MainThread.id) {
            return (T) value;
        }
        ThreadMap map = mapRef.get();
        int slot = map.find(id);
        if (slot >= 0) {
            return (T) map.values[slot];
        }
        // A non-main thread that has never set a value reads null.
        return null;
    }

    public final void setValue(T value) {
        long id = CurrentThread.id();
        if (id == MainThread.id) {
            this.value = value;
            return;
        }
        synchronized (lock) {
            ThreadMap map = mapRef.get();
            int slot = map.find(id);
            if (slot >= 0) {
                Object[] values = map.values;
                {
                    int idx = slot;
                    values[idx] = value;
                }
            } else {
                {
                    mapRef.set(map.withValue(id, value));
                    Unit unit = Unit.INSTANCE;
                    return;
                }
            }
        }
    }

    public final AtomicReference<ThreadMap> mapRef;
    public final Object lock;
}
