/*
 * Composable slot body for one item of a lazy list. When the composer reports that work is needed,
 * it finds the interval holding the item's overall index, converts that index to a position within
 * the interval, and calls the interval's content lambda with the provider's content type and that
 * local index. Otherwise it skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemSlotContent implements Function2 {
    public final int index;
    public final LazyItemsProvider owner;

    public ItemSlotContent(LazyItemsProvider owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override // unnamed.pbh
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        // A value of 2 in the low two bits of changed means the caller reports no change, which
        // allows skipping; bit 0 is passed along as well.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            LazyItemsProvider lazyItemsProvider = this.owner;
            IntervalSource<ItemContentEntry> intervalSource = lazyItemsProvider.intervals.list;
            int itemIndex = this.index;
            IntervalEntry intervalEntry = intervalSource.get(itemIndex);
            // For example, if the interval starts at 10 and this item is index 13, the content
            // lambda receives 3.
            int localIndex = itemIndex - intervalEntry.startIndex;
            ((ItemContentEntry) intervalEntry.value).content.invoke(lazyItemsProvider.contentType, Integer.valueOf(localIndex), composer, Integer.valueOf(0));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
