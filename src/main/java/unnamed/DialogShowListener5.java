/*
 * When the held AlertDialog is shown, attaches a RecordingDialogClickListener (built from the
 * presenter, dialog, activity and enabled flag) to its positive button and a
 * NegativeButtonClickListener to its negative button.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;

public final class DialogShowListener5 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final CardRecordingDataActivity activity;
    public final ConfirmDialog presenter;
    public final boolean enabled;

    public DialogShowListener5(ConfirmDialog presenter, AlertDialog dialog, CardRecordingDataActivity activity, boolean enabled) {
        this.dialog = dialog;
        this.enabled = enabled;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int n = CardRecordingDataActivity.DEFAULT_POSITION;
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; getButton returns
        // these buttons only once the dialog is shown, which is why this work runs in onShow.
        dialog.getButton(-1).setOnClickListener(new RecordingDialogClickListener(presenter, dialog, activity, enabled));
        dialog.getButton(-2).setOnClickListener(new NegativeButtonClickListener(dialog));
    }
}
