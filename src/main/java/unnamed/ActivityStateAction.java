/*
 * Adapts a two-argument callback so that, when called, it renders the activity's calendar content
 * for the stored device-settings state with the composer it receives.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivityStateAction implements BiCallback {
    public final CalendarSettingsDetailActivity activity;
    public final CalendarDeviceSettingsState state;

    /**
     * Only the activity and the state are kept from the arguments.
     */
    public ActivityStateAction(CalendarSettingsDetailActivity calendarSettingsDetailActivity, CalendarDeviceSettingsState calendarDeviceSettingsState, int flags) {
        this.activity = calendarSettingsDetailActivity;
        this.state = calendarDeviceSettingsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int defaultFlag = CalendarSettingsDetailActivity.DEFAULT_FLAG;
        // The changed mask comes from updateChangedFlags(9), a fixed value rather than one taken
        // from the second argument.
        this.activity.CalendarContent(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
