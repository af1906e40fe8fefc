/*
 * Click handler that dismisses an AlertDialog after attaching a RecordingDismissListener built
 * from the activity and the ConfirmDialog.
 */
package unnamed;

import android.view.View;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;
import androidx.appcompat.app.AlertDialog;

public final class RecordingDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final CardRecordingDataActivity activity;

    public final ConfirmDialog presenter;

    public RecordingDialogClickListener(ConfirmDialog presenter, AlertDialog dialog, CardRecordingDataActivity cardRecordingDataActivity, boolean z) {
        this.dialog = dialog;
        this.activity = cardRecordingDataActivity;
        this.presenter = presenter;
    }

    @Override 
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        RecordingDismissListener listener = new RecordingDismissListener(this.activity, this.presenter);
        // The listener is set before dismiss() so that this dismissal triggers it; set afterwards,
        // it would miss the event.
        dialog.setOnDismissListener(listener);
        this.dialog.dismiss();
    }
}
