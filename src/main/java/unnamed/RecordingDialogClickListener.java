package unnamed;

import android.view.View;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;

public final class RecordingDialogClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.b dialog;

    public final CardRecordingDataActivity activity;

    public final ConfirmDialog presenter;

    public RecordingDialogClickListener(ConfirmDialog presenter, androidx.appcompat.app.b dialog, CardRecordingDataActivity cardRecordingDataActivity, boolean z) {
        this.dialog = dialog;
        this.activity = cardRecordingDataActivity;
        this.presenter = presenter;
    }

    @Override 
    public final void onClick(View view) {
        androidx.appcompat.app.b dialog = this.dialog;
        RecordingDismissListener listener = new RecordingDismissListener(this.activity, this.presenter);
        dialog.setOnDismissListener(listener);
        this.dialog.dismiss();
    }
}
