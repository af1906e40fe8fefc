/*
 * Zero-argument action that removes from a SnapshotStateList the element at the index
 * ListFactory.lastIndex returns for it. Because the list is a snapshot list, the removal is
 * visible to Compose readers.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveItemAction implements Function0 {
    public final SnapshotStateList items;

    public RemoveItemAction(SnapshotStateList snapshotStateList) {
        this.items = snapshotStateList;
    }

    @Override
    public final Object invoke() {
        this.items.remove(ListFactory.lastIndex(this.items));
        return Unit.INSTANCE;
    }
}
