/*
 * When the dialog is shown, sets the click handlers on its positive and negative buttons:
 * PositiveClickListener gets the dialog, activity and presenter, and NegativeClickListener gets
 * only the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRecordingDataActivity;

public final class RecordingDialogShowListener implements DialogInterface.OnShowListener {
	public final AlertDialog dialog;
	public final SettingsRecordingDataActivity activity;
	public final RecordingPresenter presenter;

	public RecordingDialogShowListener(AlertDialog dialog, SettingsRecordingDataActivity activity, RecordingPresenter presenter) {
		this.dialog = dialog;
		this.activity = activity;
		this.presenter = presenter;
	}

	@Override public final void onShow(DialogInterface di) {
		int i = SettingsRecordingDataActivity.M;
		// An AlertDialog's buttons exist only once the dialog is shown, so they are wired here.
		// Setting listeners directly on the buttons also replaces the dialog's default
		// dismiss-on-click.
		Button bt = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		bt.setOnClickListener(new PositiveClickListener(dialog, activity, presenter));
		Button btn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		btn.setOnClickListener(new NegativeClickListener(dialog));
	}
}
