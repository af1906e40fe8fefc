package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CardDeviceActivity activity;
    public final androidx.appcompat.app.b dialog;

    public DialogDismissListener(androidx.appcompat.app.b dialog, CardDeviceActivity cardDeviceActivity) {
        this.activity = cardDeviceActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        androidx.appcompat.app.b dismissed = this.dialog;
        CardDeviceActivity cardDeviceActivity = this.activity;
        if (cardDeviceActivity.confirmDialog == dismissed) {
            cardDeviceActivity.confirmDialog = null;
        }
    }
}
