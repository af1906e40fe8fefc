/*
 * Computes the next selection after an item is chosen, based on the question type's ordinal, and
 * hands the new SelectionState to the callback.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionUpdater implements Function0 {
    public final AskUserInputQuestion mode;
    public final SelectionState state;
    public final String itemId;
    public final Function1 callback;

    public SelectionUpdater(AskUserInputQuestion mode, SelectionState selectionState, String str, Function1 function1) {
        this.mode = mode;
        this.state = selectionState;
        this.itemId = str;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        SelectionState newState;
        int ordinal = this.mode.type.ordinal();
        SelectionState selectionState = this.state;
        String str = this.itemId;
        // Ordinals 0 and 2 replace the selection with just this item, and ordinal 1 toggles it.
        // Any other ordinal reports an error and returns null without calling back.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ErrorLogger3.report();
                    return null;
                }
                newState = SelectionState.copyDefault(selectionState, FeatureFlags.singletonSet(str), null, false, false, 2);
            } else {
                // Toggle the item in the current selection
                Set selected = ListUtils.toMutableSet((Iterable) selectionState.selectedIds);
                // add returns false when the item was already present, so it is removed instead:
                // {a, b} with b gives {a}, and with c gives {a, b, c}.
                if (!selected.add(str)) {
                    selected.remove(str);
                }
                newState = SelectionState.copyDefault(selectionState, selected, null, false, false, 6);
            }
        } else {
            newState = SelectionState.copyDefault(selectionState, FeatureFlags.singletonSet(str), null, false, false, 2);
        }
        this.callback.invoke(newState);
        return Unit.INSTANCE;
    }
}
