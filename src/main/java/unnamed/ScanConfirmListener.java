package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.settings.devices.CardScanActivity;

public final class ScanConfirmListener implements DialogInterface.OnClickListener {
    public final CardScanActivity activity;

    public ScanConfirmListener(CardScanActivity cardScanActivity) {
        this.activity = cardScanActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CardScanActivity cardScanActivity = this.activity;
        CardScanState scanState = cardScanActivity.scanState;
        scanState.confirmed = true;
        scanState.pending = false;
        CoroutineLauncher4.launch(cardScanActivity, null, null, new RebindConfirmSuspend(cardScanActivity, null), 3);
    }
}
