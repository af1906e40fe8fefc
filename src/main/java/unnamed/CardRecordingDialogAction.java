/*
 * When invoked as a zero-argument action, builds a themed Material alert dialog for a
 * CardRecordingDataActivity, shows it and returns Unit. The builder is set up only with resource
 * IDs. A show listener receives the dialog, the activity and a RecordingDialogCallback built from
 * the coroutine scope and the activity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class CardRecordingDialogAction implements Func0 {
    public final CardRecordingDataActivity activity;
    public final CoroutineScope owner;

    public CardRecordingDialogAction(CoroutineScope lifecycleOwner, CardRecordingDataActivity cardRecordingDataActivity) {
        this.activity = cardRecordingDataActivity;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Object invoke() {
        int unused = CardRecordingDataActivity.J;
        RecordingDialogCallback callback = new RecordingDialogCallback(this.owner, this.activity);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.activity, 2132083360);
        dialogBuilder.h(2132018177);
        dialogBuilder.b(2132018176);
        AlertDialog dialog = dialogBuilder.e(2132018175, null).c(2132018152, null).create();
        // The listener is attached before show(), so it is already in place when the dialog first
        // appears.
        dialog.setOnShowListener(new DialogShowListener4(dialog, this.activity, callback));
        dialog.show();
        return Unit.INSTANCE;
    }
}
