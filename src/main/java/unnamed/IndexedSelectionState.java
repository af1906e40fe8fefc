/*
 * Two-mode callback: variant 0 flips a boolean state, and any other variant reads a
 * BillingItemLoader snapshot and returns the index of its last item paired with the item count.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedSelectionState implements Function0 {
    public final int variant;
    public final Object target;

    public IndexedSelectionState(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                MutableState mutableState = (MutableState) obj;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                SelectionSnapshot selectionSnapshot = ((BillingItemLoader) obj).snapshot();
                LayoutItem layoutItem = CollectionUtils.lastOrNull(selectionSnapshot.getItems());
                // With items at indices 3 to 7 out of 20, the pair is (7, 20); with no items the
                // index is -1.
                return new Pair(Integer.valueOf(layoutItem != null ? layoutItem.getIndex() : -1), selectionSnapshot.getItemCount());
        }
    }
}
