/*
 * Attaches click handlers to a dialog's buttons once the dialog is shown.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceActivity;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    public final SettingsRingDeviceActivity activity;
    public final AlertDialog dialog;
    public final ProviderHolder2 listener;

    public DialogShowListener3(AlertDialog dialog, SettingsRingDeviceActivity activity, ProviderHolder2 listener) {
        this.dialog = dialog;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Buttons are looked up in onShow because AlertDialog creates them when it is shown. Listeners
     * set directly on the buttons replace the dialog's own click handling, so a button press no
     * longer dismisses the dialog on its own.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = SettingsRingDeviceActivity.DEFAULT_STATE;
        AlertDialog dialog = this.dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE; its handler receives the dialog, the activity and
        // the listener holder.
        dialog.getButton(-1).setOnClickListener(new ConfirmButtonListener(dialog, this.activity, this.listener));
        // -2 is DialogInterface.BUTTON_NEGATIVE; its handler receives only the dialog.
        dialog.getButton(-2).setOnClickListener(new CancelButtonListener(dialog));
    }
}
