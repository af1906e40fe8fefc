/*
 * Zero-argument action chosen by variant. Variant 0 sets the held MutableState to true, any other
 * variant finishes the held SettingsGlassesActivity, and both return Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsGlassesActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction4 implements Function0 {
    public final Object target;
    public final int variant;

    public DeferredAction4(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The target's type must match the variant, because a mismatch fails at this cast
                // with ClassCastException.
                MutableState mutableState = (MutableState) this.target;
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                SettingsGlassesActivity settingsGlassesActivity = (SettingsGlassesActivity) this.target;
                settingsGlassesActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
