/*
 * Activity event listener that attaches the activity to its presenter on the first event only.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsDevicesActivity;

public final class SettingsDevicesListener implements EventListener5 {
  public final SettingsDevicesActivity activity;

  public SettingsDevicesListener(SettingsDevicesActivity $receiver) {
    this.activity = $receiver;
  }

  @Override
  public final void onEvent(ActivityEvent event) {
    // The flag is set before attach runs, so any later event skips this block.
    if (!this.activity.initialized) {
      this.activity.initialized = true;
      // The presenter is cast to SettingsDevicesPresenter; any other type throws
      // ClassCastException.
      SettingsDevicesPresenter v = (SettingsDevicesPresenter) this.activity.getPresenter();
      v.attach(this.activity);
    }
  }
}
