/*
 * No-argument action that clears every selection in the dialog state, then calls the optional
 * listener's onConfirm, then runs exactly one of the two callbacks, chosen by useFirst.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalDismissAction implements Function0 {
    public final ItemSelectionState dialogState;
    public final Callbacks listener;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final boolean useFirst;

    public ConditionalDismissAction(final ItemSelectionState dialogState, final Callbacks listener, final boolean useFirst, final Function0 onConfirm, final Function0 onCancel) {
        this.dialogState= dialogState;
        this.listener= listener;
        this.useFirst= useFirst;
        this.onConfirm= onConfirm;
        this.onCancel= onCancel;
    }

    @Override
    public final Object invoke() {
        // Selection is cleared first, so the listener and both callbacks already see nothing
        // selected.
        this.dialogState.setAllSelected(false);
        final Callbacks listener = this.listener;
        // The listener may be null; when it is present, its onConfirm runs whatever the value of
        // useFirst.
        if (listener != null) {
            listener.onConfirm();
        }
        if (this.useFirst) {
            this.onConfirm.invoke();
        }
        else {
            this.onCancel.invoke();
        }
        return Unit.INSTANCE;
    }
}
