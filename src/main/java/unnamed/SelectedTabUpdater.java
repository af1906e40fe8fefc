/*
 * Marks a tab item selected when the shared selected-index state equals this tab's index, and
 * unselected otherwise. The state is read on each call, so later changes are followed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectedTabUpdater implements Function1 {
    public final int index;
    public final MutableState selectedIndexState;

    public SelectedTabUpdater(int i, MutableState mutableState) {
        this.index = i;
        this.selectedIndexState = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        ItemEvent tabItem = (ItemEvent)object;
        tabItem.getClass();
        MutableState mutableState = this.selectedIndexState;
        int i = this.index;
        ItemUpdater.setSelected(tabItem, ((Number)mutableState.getValue()).intValue() == i);
        return Unit.INSTANCE;
    }
}
