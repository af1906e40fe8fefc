package unnamed;

import android.app.Activity;

import com.lorleto.prirelia.common.ui.settings.SettingsExchangeActivity;

public final class CallbackAction implements ThunkCallback {
    public final Object target;
    public final int variant;

    public CallbackAction(Object target, int id) {
        this.variant = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Variant 0 passes TRUE to a SingleParamCallback target. Any other variant casts the
        // target to SettingsExchangeActivity and finishes it.
        switch (variant) {
            case 0:
                ((SingleParamCallback) target).invoke(Boolean.TRUE);
                return UnitValue.UNIT;
            default:
                Activity activity = (SettingsExchangeActivity) target;
                int value = SettingsExchangeActivity.NO_FLAGS;
                activity.finish();
                return UnitValue.UNIT;
        }
    }
}
