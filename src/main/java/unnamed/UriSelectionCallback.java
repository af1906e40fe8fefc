/*
 * Handles a selected Uri for the card device activity by starting an asynchronous firmware import
 * only when allowed.
 */
package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UriSelectionCallback implements ResultCallback3 {
	public final CardDeviceActivity activity;

	public UriSelectionCallback(CardDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUriSelected(Object result) {
		Uri uri = (Uri) result;
		int defaultValue = CardDeviceActivity.DEFAULT;
		if (uri != null) {
			CardDeviceActivity activity = this.activity;
			// The Uri is dropped if the activity already has permission or the enabled flag is
			// false, so the import runs only without permission and with the flag on.
			if (activity.hasPermission() || !((Boolean) DeviceSettingsRepository.Companion.getInstance(activity).state.enabled.getValue())) {
				uri = null;
			}

			if (uri != null) {
				CardDeviceActivity.FirmwareImportTask task = new CardDeviceActivity.FirmwareImportTask(activity, uri, null);
				// The task runs in a scope obtained from the activity, started immediately with
				// default settings.
				BuildersKt.launch(ViewModelUtils.getOrCreateScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
			}
		}

	}
}
