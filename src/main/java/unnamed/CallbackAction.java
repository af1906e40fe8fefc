/*
 * Zero-argument callback whose behaviour is chosen by variant: 0 invokes the target as a Function1
 * with Boolean.TRUE, and any other value finishes the target activity. Both branches return Unit.
 */
package unnamed;

import android.app.Activity;

import com.lorleto.prirelia.common.ui.settings.SettingsExchangeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final Object target;
    public final int variant;

    public CallbackAction(Object target, int id) {
        this.variant = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                ((Function1) target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Any variant other than 0 casts target to SettingsExchangeActivity, so a target of
            // another type fails with ClassCastException.
            default:
                Activity activity = (SettingsExchangeActivity) target;
                int value = SettingsExchangeActivity.NO_FLAGS;
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
