/*
 * Reference-counted pin for a keyed pool item. The first acquire adds the item to the pool's items
 * list and takes a handle from whatever provider valueState holds, and later acquires only raise
 * pinCount. Release lowers the count, and at zero it removes the item from the pool and releases
 * the handle.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class PinnedPoolItem implements ReleasableProvider, ReleasableProvider.Releasable, ItemPool.Pinnable {
    public final Object key;
    public final ItemPool pool;
    public final MutableState valueState;
    public ReleasableProvider.Releasable handle;
    public int index;
    public int pinCount;
    public boolean released;

    public PinnedPoolItem(Object obj, ItemPool pool) {
        this.key = obj;
        this.pool = pool;
        this.index = -1;
        this.valueState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final PinnedPoolItem acquire() {
        if (this.released) {
            Checks.warn("Pin should not be called on an already disposed item ");
        }
        // Only the step up from zero pins registers the item, so nested acquires add no duplicates
        // to the pool list.
        if (this.pinCount == 0) {
            this.pool.items.add(this);
            ReleasableProvider releasableProvider = (ReleasableProvider) this.valueState.getValue();
            this.handle = releasableProvider != null ? releasableProvider.acquire() : null;
        }
        this.pinCount++;
        return this;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final void release() {
        if (this.released) {
            return;
        }
        boolean z = this.pinCount > 0;
        if (!z) {
            Checks.warn("Release should only be called once");
        }
        // Example: two acquires and then one release leave pinCount at 1 with the item registered.
        // A second release brings it to 0 and unregisters it.
        int i = this.pinCount - 1;
        this.pinCount = i;
        if (i == 0) {
            this.pool.items.remove(this);
            ReleasableProvider.Releasable releasable = this.handle;
            if (releasable != null) {
                releasable.release();
            }
            // Clearing the handle makes the next first acquire fetch a new one from the current
            // valueState.
            this.handle = null;
        }
    }
}
