/*
 * Composable content that shows a toggle row with a localized label, a fixed color and the
 * settings' selected value, enabled according to the stored flag, and sends the toggle's changes
 * to a remembered ToggleChangeCallback.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressBannerAction implements Function2 {
    public final Context context;
    public final CalendarSettings2 settings;
    public final boolean enabled;
    public final ChangeTrackingState trackingState;

    public ProgressBannerAction(Context context, CalendarSettings2 settings, boolean enabled, ChangeTrackingState trackingState) {
        this.context = context;
        this.settings = settings;
        this.enabled = enabled;
        this.trackingState = trackingState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer localComposer = (Composer) composer;
        int flags = (Integer) changed;
        if (localComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object[] objectArray = new Object[0];
            // The label is looked up through the held context with no format arguments.
            String str = LocaleUtilsKt.getLocalizedString(this.context, 2132017669, objectArray);
            long l = ColorResources_androidKt.colorResource(2131099920, localComposer, 0);
            CalendarSettings2 calendarSettings2 = this.settings;
            boolean selected = calendarSettings2.selected;
            ChangeTrackingState changeTrackingState = this.trackingState;
            // The non-short-circuit | makes both changed calls run every time; each call advances
            // the composer's slot reads, so skipping the second one would misalign later reads.
            boolean stateChanged = localComposer.changed(changeTrackingState) | localComposer.changed(calendarSettings2);
            Object value = localComposer.rememberedValue();
            // The callback is rebuilt only when the tracking state or the settings instance
            // changed, or when nothing was stored yet; otherwise the same instance is passed on,
            // so the toggle receives a stable lambda across recompositions.
            if (stateChanged || value == Composer.Companion.getEmpty()) {
                value = new ToggleChangeCallback(changeTrackingState, calendarSettings2);
                localComposer.updateRememberedValue(value);
            }
            Function1 toggleCallback = (Function1) value;
            SettingsPanelKt.showToggleWithIcon(str, l, selected, this.enabled, toggleCallback, localComposer, 0);
        } else {
            localComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
