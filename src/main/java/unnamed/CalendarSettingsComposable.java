/*
 * Composable content lambda that takes a scope, the composer and changed flags. It shows the
 * refresh status for the stored calendar settings state and then the activity's calendar content,
 * or skips the whole group when recomposition is not required.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CalendarSettingsComposable implements Function3 {
    public final CalendarDeviceSettingsState state;
    public final CalendarSettingsDetailActivity activity;

    public CalendarSettingsComposable(CalendarDeviceSettingsState calendarDeviceSettingsState, CalendarSettingsDetailActivity calendarSettingsDetailActivity) {
        this.state = calendarDeviceSettingsState;
        this.activity = calendarSettingsDetailActivity;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        Composer $composer = (Composer) composer;
        int changed = (Integer) changedFlags;
        int stable = CalendarSettingsDetailActivity.$stable;

        // Only compose the content when the changed flags do not allow skipping
        if ($composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            CalendarDeviceSettingsState state = this.state;
            SettingsPanelKt.showRefreshStatus(state, $composer, 8);
            this.activity.CalendarContent(state, $composer, 8);
        } else {

            // Skipping has to close the open group so the composer stays in step with the content
            // it did not run.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
