/*
 * Dismisses the owner's dialog only if one exists and is showing. It first removes pending
 * messages with what code 1 from the owner's handler, and any exception goes to ErrorReporter
 * instead of propagating.
 */
package unnamed;

import android.app.Dialog;

public final class DismissDialogTask implements Runnable {
    public final DialogHost owner;

    public DismissDialogTask(DialogHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        Dialog dialog = this.owner.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                this.owner.handler.removeMessages(1);
                this.owner.dialog.dismiss();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }
}
