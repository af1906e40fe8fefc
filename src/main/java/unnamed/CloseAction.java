/*
 * Close callback that stops the given autosave worker, then calls onDismiss on the callbacks. A
 * null callbacks skips only the dismissal.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {
    public final AutoSaveWorker worker;
    public final Callbacks callbacks;

    public CloseAction(AutoSaveWorker autoSaveWorker, Callbacks callbacks) {
        this.worker = autoSaveWorker;
        this.callbacks = callbacks;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        AutoSaveWorker.stop(this.worker);
        Callbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onDismiss();
        }
        return Unit.INSTANCE;
    }
}
