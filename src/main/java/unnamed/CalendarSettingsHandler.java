/*
 * Column content lambda. Unless the composer allows skipping, it renders a refresh status and then
 * a settings section for the held device-settings state and change-tracking state.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
import kotlin.Unit;

public final class CalendarSettingsHandler implements TriParamCallback {
    public final CalendarDeviceSettingsState activity;
    public final ChangeTrackingState settings;

    public CalendarSettingsHandler(final CalendarDeviceSettingsState activity, final ChangeTrackingState settings) {
        this.activity = activity;
        this.settings = settings;
    }

    /**
     * Callback invocation.
     *
     */
    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final ColumnLayoutScope columnScope = (ColumnLayoutScope)p1;
        final ComposerHandle composer = (ComposerHandle)p2;
        final int changed = (int)p3;
        final int stabilityFlags = CalendarSettingsDetailActivity.STABILITY_FLAGS;
        // Dereferencing the scope throws NullPointerException for a null scope.
        columnScope.getClass();
        // The first argument is false only when bit 0x10 is set and bit 0x1 is clear. For example,
        // changed = 0x10 gives false, so the composer may skip to the group end, while 0x11 or
        // 0x00 give true.
        if (!composer.shouldExecute((changed & 0x11) != 0x10, changed & 0x1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SettingsPanelKt.showRefreshStatus(this.activity, composer, 8);
        SettingsPanelKt.showSettingsSection(this.activity, this.settings, composer, 56);
        return Unit.INSTANCE;
    }
}
