package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroActivity;

/**
 * The ring intro screen's Hilt injection, run once its context is available (written from its one
 * caller, HiltComponentActivity2, as FirmwareVersionUpdateListener): the first time the screen
 * has a context its activity component is made. The screen has no injected fields.
 */
public final class RingIntroContextListener implements OnContextAvailableListener {
    public final SettingsRingIntroActivity activity;

    public RingIntroContextListener(SettingsRingIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltComponentActivity2 base = this.activity;
        if (!base.injected) {
            base.injected = true;
            ((BaseInjector) base.generatedComponent()).getClass();
        }
    }
}
