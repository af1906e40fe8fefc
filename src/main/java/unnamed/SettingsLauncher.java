package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsActivity;

public final class SettingsLauncher implements zah {
    public final Context context;

    public SettingsLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {

        ActivityStarter.start(this.context, SettingsActivity.class);
        return jvx.a;
    }
}
