package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsObsidianActivity;

public final class SettingsLaunchAction implements ThunkCallback {
    public final boolean $closeAfterLaunch;
    public final ThunkCallback $onOpenSettings;
    public final Context $context;

    public SettingsLaunchAction(ThunkCallback thunkCallback, Context context, boolean z) {
        this.$closeAfterLaunch = z;
        this.$onOpenSettings = thunkCallback;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        if (this.$closeAfterLaunch) {
            this.$onOpenSettings.invoke();
        } else {
            ActivityLauncher.start(this.$context, SettingsObsidianActivity.class);
        }
        return UnitValue.UNIT;
    }
}
