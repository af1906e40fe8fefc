/*
 * Wraps a boolean callback. On true it also clears the selection, fires the optional confirm
 * callback and turns on loading. On false only the delegate runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCompletionHandler implements Function1 {
    public final Function1 delegate;

    public final MutableState loading;

    public final ItemSelectionState controller;

    public final Callbacks onComplete;

    public ToggleCompletionHandler(ItemSelectionState itemSelectionState, Function1 callback, MutableState mutableState, Callbacks callbacks) {
        this.delegate = callback;
        this.loading = mutableState;
        this.controller = itemSelectionState;
        this.onComplete = callbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. Anything else throws before the delegate is
        // called.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The delegate always runs first, so it sees the selection before it is cleared.
        this.delegate.invoke(Boolean.valueOf(booleanValue));
        if (booleanValue) {
            ItemSelectionState itemSelectionState = this.controller;
            itemSelectionState.setAllSelected(false);

            Callbacks callbacks = this.onComplete;
            // A null callbacks object skips the confirm step, but loading is still set.
            if (callbacks != null) {
                callbacks.onConfirm();
            }
            this.loading.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
