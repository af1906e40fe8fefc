package unnamed;

import android.app.Activity;

import com.lorleto.prirelia.common.ui.settings.SettingsServerActivity;

public final class ActionWrapper implements ThunkCallback {

    public final int mode;
    public final Object target;

    public ActionWrapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                Activity activity = (SettingsServerActivity) target;
                int flags = SettingsServerActivity.NO_FLAGS;
                activity.finish();
                return UnitValue.UNIT;
            }

            default:
                ((ThunkCallback) target).invoke();
                return UnitValue.UNIT;
        }
    }
}
