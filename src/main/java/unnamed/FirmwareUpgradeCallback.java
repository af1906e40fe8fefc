/*
 * Reacts to activity events by running a one-time step on the firmware upgrade activity, guarded
 * by its H flag.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsFirmwareUpgradeActivity;

public final class FirmwareUpgradeCallback implements EventListener5 {
    public FirmwareUpgradeCallback(SettingsFirmwareUpgradeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onEvent(ActivityEvent event) {
        SettingsFirmwareUpgradeActivity current = this.activity;
        // H is set before the work, so later events skip it; the cast throws if p() is not a pqt.
        if (!current.H) {
            current.H = true;
            ((pqt) current.p()).getClass();
        }
    }

    public final SettingsFirmwareUpgradeActivity activity;
}
