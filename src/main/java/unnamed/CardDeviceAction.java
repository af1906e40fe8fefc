/*
 * Click handler for the card device screen: depending on a flag fixed at construction, it either
 * shows a toast saying the device is not connected or opens the recording-data screen.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.lorleto.prirelia.R;

public final class CardDeviceAction implements Function0 {
	public final CardDeviceActivity activity;
	public final boolean showError;

	public CardDeviceAction(CardDeviceActivity cardDeviceActivity, boolean showError) {
		this.activity = cardDeviceActivity;
		this.showError = showError;
	}

	@Override
	public final Object invoke() {
		Unit unit;
		int i = CardDeviceActivity.DEFAULT_INDEX;
		CardDeviceActivity activity = this.activity;
		// Both branches return Unit, so callers cannot tell from the result which path ran.
		if (this.showError) {
			ToastHelper.showToastResource(activity, R.string.device_not_connected);
		} else {

			activity.startActivity(new Intent(activity, CardRecordingDataActivity.class));
			unit = Unit.INSTANCE;
		}
		return Unit.INSTANCE;
	}
}
