package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;

public final class RecordingDataRefreshCallable implements ThunkCallback {
   
    public final CardRecordingDataActivity activity;

    public RecordingDataRefreshCallable(CardRecordingDataActivity this_activity) {
        this.activity = this_activity;
    }

    @Override
    public final Object invoke() {
        int i = CardRecordingDataActivity.DEFAULT_POSITION;
        // Only opens the confirmation dialog; returns UNIT because the callback has no result.
        this.activity.showFormatConfirmDialog();
        return UnitValue.UNIT;
    }
}
