/*
 * Handles a click by closing the stored AlertDialog after attaching a dismiss handler built from
 * the activity and callback, so the follow-up work runs on dismissal.
 */
package unnamed;

import android.view.View;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceActivity;
import androidx.appcompat.app.AlertDialog;

public final class RingDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SettingsRingDeviceActivity activity;
    public final ProviderHolder2 callback;

    public RingDialogDismissListener(AlertDialog dialog, SettingsRingDeviceActivity activity, ProviderHolder2 callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Set dismiss listener to handle the callback
        this.dialog.setOnDismissListener(new RingDialogDismissHandler(this.activity, this.callback));
        // The listener is set before dismiss is called, so this very dismissal reaches
        // RingDialogDismissHandler.
        this.dialog.dismiss();
    }
}
