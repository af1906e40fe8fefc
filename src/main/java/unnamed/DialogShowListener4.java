/*
 * Show listener that attaches click handlers to an AlertDialog's positive and negative buttons
 * once it is on screen. It hands the dialog, the CardRecordingDataActivity and the DialogAction to
 * the positive handler.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {

  public final AlertDialog dialog;
  public final CardRecordingDataActivity activity;
  public final DialogAction handler;

  public DialogShowListener4(AlertDialog alertDialog, CardRecordingDataActivity cardRecordingDataActivity, DialogAction handler) {
    dialog = alertDialog;
    activity = cardRecordingDataActivity;
    this.handler = handler;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    int n = CardRecordingDataActivity.DEFAULT_POSITION;
    AlertDialog alertDialog = dialog;
    // The buttons are fetched in onShow because AlertDialog creates them only when shown. -1 is
    // the positive button and -2 the negative one, and these listeners replace the dialog's
    // default click handling.
    alertDialog.getButton(-1).setOnClickListener(new PositiveClickListener(alertDialog, activity, handler));
    alertDialog.getButton(-2).setOnClickListener(new NegativeClickListener(alertDialog));
  }
}
