/*
 * Adapts one of two actions to a one-argument function chosen by kind: kind 0 stores the given
 * item into a MutableState, and any other kind removes a source id from a player after clearing
 * whichever selected slot holds that id. Both branches return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction3 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Object target = this.target;
        // Only 0 is matched explicitly, so every other kind value, such as 1 or -1, takes the
        // player branch.
        switch (kind) {
            case 0:
                {
                    MutableState state = (MutableState) target;
                    SelectedItem item = (SelectedItem) o;
                    item.getClass();
                    state.setValue(item);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PlayerState player = (PlayerState) target;
                    long sourceId = (Long) o;
                    SourceSelection selection = player.getSelection();
                    if (selection != null) {
                        SourceSelection.Source first = selection.first;
                        if (first != null && sourceId == first.sourceId) {
                            player.firstSourceState.setValue(null);
                        }
                    }
                    // The selection is read again here, so this check uses whatever getSelection
                    // returns after the first slot was possibly cleared.
                    SourceSelection currentSelection = player.getSelection();
                    if (currentSelection != null) {
                        SourceSelection.Source second = currentSelection.second;
                        if (second != null && sourceId == second.sourceId) {
                            player.secondSourceState.setValue(null);
                        }
                    }
                    // Refresh is skipped when remove reports nothing was removed, even if a
                    // selection slot was cleared above.
                    if (player.settings.getSources().remove(sourceId)) {
                        player.refresh();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
