package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroActivity;

public final class OpenRingIntroAction implements zah {
    public final Context context;

    public OpenRingIntroAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ActivityStarter.start(this.context, SettingsRingIntroActivity.class);
        return jvx.a;
    }
}
