/*
 * On a dialog click, launches a CardDeviceDialogTask in a coroutine on the activity's lifecycle
 * scope. The task is built from the captured BindState, the CardDeviceActivity and the
 * CardLinkClient. The dialog and the button id are not used.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceDialogTask;

public final class DeviceClickListener implements DialogInterface.OnClickListener {
  public final CardDeviceActivity activity;
  public final BindState viewModel;
  public final CardLinkClient device;

  public DeviceClickListener(CardDeviceActivity activity, BindState viewModel, CardLinkClient device) {
    this.activity = activity;
    this.viewModel = viewModel;
    this.device = device;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    CardDeviceActivity activity = this.activity;
    CoroutineLaunchers.launch(
        LifecycleScopes.of(activity), null, null,
        new CardDeviceDialogTask(viewModel, activity, device, null), 3);
  }
}
