/*
 * Exposes one AlertDialog as a DialogSource.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

public final class DialogHolder implements DialogSource {
    public final AlertDialog dialog;

    public DialogHolder(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
