/*
 * Re-runs showSettingsSection with the stored state and step on the given composer. The second
 * argument must be an Integer but its value is ignored; the changed flags always come from
 * updateChangedFlags(57).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StepInvoker2 implements BiCallback {
    public final CalendarDeviceSettingsState scope;
    public final ChangeTrackingState step;

    public StepInvoker2(CalendarDeviceSettingsState scope, ChangeTrackingState step, int i) {
        this.scope = scope;
        this.step = step;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(57);
        SettingsPanelKt.showSettingsSection(scope, this.step, composer, changed);
        return Unit.INSTANCE;
    }
}
