/*
 * Callback that asks the held recording-data activity to show its format confirmation dialog and
 * then returns Unit. It keeps no state beyond that activity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordingDataRefreshCallable implements Function0 {
   
    public final CardRecordingDataActivity activity;

    public RecordingDataRefreshCallable(CardRecordingDataActivity this_activity) {
        this.activity = this_activity;
    }

    @Override
    public final Object invoke() {
        int i = CardRecordingDataActivity.DEFAULT_POSITION;
        this.activity.showFormatConfirmDialog();
        return Unit.INSTANCE;
    }
}
