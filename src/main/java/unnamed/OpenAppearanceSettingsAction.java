package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsAppearanceActivity;

public final class OpenAppearanceSettingsAction implements ThunkCallback {
    public final Context context;

    public OpenAppearanceSettingsAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Opens SettingsAppearanceActivity from the stored context on each invocation.
        ActivityLauncher.start(this.context, SettingsAppearanceActivity.class);
        return UnitValue.UNIT;
    }
}
