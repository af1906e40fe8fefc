/*
 * Clears the activity's confirmDialog reference when that same dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CardDeviceActivity activity;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, CardDeviceActivity cardDeviceActivity) {
        this.activity = cardDeviceActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AlertDialog dismissed = this.dialog;
        CardDeviceActivity cardDeviceActivity = this.activity;
        // Comparing by identity means that dismissing an older dialog does not clear a newer one
        // that has since replaced it.
        if (cardDeviceActivity.confirmDialog == dismissed) {
            cardDeviceActivity.confirmDialog = null;
        }
    }
}
