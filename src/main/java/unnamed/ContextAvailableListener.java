package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity;

/**
 * The QR scan screen's Hilt injection, run once its context is available (written from its one
 * caller, HiltSettingsScanActivity, as FirmwareVersionUpdateListener): the first time the screen
 * has a context its activity component is made. The screen has no injected fields.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final SettingsScanActivity activity;

    public ContextAvailableListener(SettingsScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltSettingsScanActivity base = this.activity;
        if (!base.injected) {
            base.injected = true;
            ((BaseInjector) base.generatedComponent()).getClass();
        }
    }
}
