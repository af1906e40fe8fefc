/*
 * Handles the confirm button of a card-scan dialog. It marks the activity's scan state as
 * confirmed and no longer pending, then launches RebindConfirmSuspend with the activity as the
 * coroutine scope.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.settings.devices.CardScanActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScanConfirmListener implements DialogInterface.OnClickListener {
    public final CardScanActivity activity;

    public ScanConfirmListener(CardScanActivity cardScanActivity) {
        this.activity = cardScanActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CardScanActivity cardScanActivity = this.activity;
        CardScanState scanState = cardScanActivity.scanState;
        // Both fields are set before launch is called, so the started work already sees confirmed
        // true and pending false.
        scanState.confirmed = true;
        scanState.pending = false;
        BuildersKt.launch(cardScanActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RebindConfirmSuspend(cardScanActivity, null));
    }
}
