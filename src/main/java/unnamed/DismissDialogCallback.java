/*
 * Hides a dialog by setting DialogState.visible to false; calling it again leaves the value false
 * and still returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogCallback implements Function0 {
    public final DialogState dialogState;

    public DismissDialogCallback(DialogState dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        this.dialogState.visible.setValue(false);
        return Unit.INSTANCE;
    }
}
