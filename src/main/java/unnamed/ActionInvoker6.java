/*
 * Adapts four different no-argument actions to one Function0, picked by kind and applied to the
 * untyped target. The target must match that kind's cast, or invoke throws ClassCastException.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.text.selection.SelectionManager;

public final class ActionInvoker6 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionInvoker6(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs target as a Function0 and returns Unit, kind 1 returns
        // SelectionManager.update(false, false), and kind 2 returns RevealDrawerState.isOpen().
        switch (kind) {
        case 0: {
            ((Function0) target).invoke();
            return Unit.INSTANCE;
        }
        case 1: {
            return ((SelectionManager) target).update(false, false);
        }
        case 2: {
            return ((RevealDrawerState) target).isOpen();
        }
        default:
            break;
        }

        // Every kind other than 0, 1 and 2, negatives included, ends here.
        SettingsRingDeviceActivity activity = (SettingsRingDeviceActivity) target;

        final int n = SettingsRingDeviceActivity.DEFAULT_STATE;
        // Resets the ring controller first, then reloads the view model, and returns Unit.
        activity.getViewModel().ringController.reset();
        activity.getViewModel().reload();
        return Unit.INSTANCE;
    }
}
