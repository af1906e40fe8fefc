/*
 * Runs a no-argument action chosen by kind: 0 finishes a dialog fragment's dismiss handshake, and
 * any other value runs the wrapped NoArgFunction.
 */
package unnamed;

import kotlin.Unit;

public final class CompletionSignalAction implements NoArgFunction {
    public final int kind;
    public final Object target;

    public CompletionSignalAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ComposeDialogFragment fragment = (ComposeDialogFragment) obj;
                Job3 job3 = fragment.onDismissAction;
                // Once onDismissAction has completed, later invocations do nothing, so the dialog
                // is dismissed and the job completed at most once.
                if (!job3.isCompleted()) {
                    // The result is stored on the fragment before the dialog is dismissed and
                    // before the job completes with that same value.
                    Boolean result = fragment.dismissResult = Boolean.TRUE;
                    fragment.dismissComposableDialog();
                    job3.complete(result);
                }
                return Unit.INSTANCE;
            default:
                ((NoArgFunction) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
