/*
 * Attaches click handlers to an AlertDialog's buttons once it is shown. The positive button gets a
 * confirm listener carrying the activity, card identity, start hour, end time and add flag. The
 * negative button gets a dismiss listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener7 implements DialogInterface.OnShowListener {
    public final CardDeviceActivity activity;
    public final boolean addBtnEnabled;
    public final AlertDialog dialog;
    public final long endTimeMillis;
    public final CardIdentity handler;
    public final int startHour;

    public DialogShowListener7(AlertDialog bVar, CardDeviceActivity cardDeviceActivity, CardIdentity cardIdentity, int i, long j, boolean z) {
        this.dialog = bVar;
        this.activity = cardDeviceActivity;
        this.handler = cardIdentity;
        this.startHour = i;
        this.endTimeMillis = j;
        this.addBtnEnabled = z;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = CardDeviceActivity.DEFAULT_INDEX;
        AlertDialog bVar = this.dialog;
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Setting a button's
        // own OnClickListener replaces the dialog's automatic dismiss, and both listeners receive
        // the dialog.
        bVar.getButton(-1).setOnClickListener(new ConfirmClickListener(bVar, this.activity, this.handler, this.startHour, this.endTimeMillis, this.addBtnEnabled));
        bVar.getButton(-2).setOnClickListener(new DismissClickListener(bVar));
    }
}
