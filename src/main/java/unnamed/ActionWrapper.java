/*
 * A no-argument callback whose action depends on mode. Mode 0 casts target to
 * SettingsServerActivity and finishes that activity. Every other mode calls target as a Function0.
 * Both paths return Unit.
 */
package unnamed;

import android.app.Activity;

import com.lorleto.prirelia.common.ui.settings.SettingsServerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {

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
                // Mode 0 requires a SettingsServerActivity target; any other object here throws
                // ClassCastException.
                Activity activity = (SettingsServerActivity) target;
                int flags = SettingsServerActivity.NO_FLAGS;
                activity.finish();
                return Unit.INSTANCE;
            }

            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
