/*
 * Runs the activity's one-time injection step when a context becomes available.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsFirmwareVersionActivity;

public final class FirmwareVersionUpdateListener implements OnContextAvailableListener {
    public final SettingsFirmwareVersionActivity activity;

    public FirmwareVersionUpdateListener(SettingsFirmwareVersionActivity settingsFirmwareVersionActivity) {
        this.activity = settingsFirmwareVersionActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase withBinding = this.activity;
        // The flag is set before the component lookup, so later callbacks skip it entirely.
        if(!withBinding.injected) {
            withBinding.injected = true;
            ((FirmwareVersionActivityInjector)withBinding.generatedComponent()).getClass();
        }
    }
}
