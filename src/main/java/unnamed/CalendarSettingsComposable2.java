/*
 * Lazy-list item content lambda, called with the item scope, the composer and the changed-flags
 * mask. When allowed to run, it shows the refresh status for the device settings, then the
 * calendar account list built from the account state, the device settings' calendars and
 * initializing flag, and the header's draft text. It also renders the activity's settings content,
 * but only while the permission state is false. When the composer lets it skip, the whole body is
 * skipped.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CalendarSettingsComposable2 implements Function3 {
    public final CalendarDeviceSettingsState settings;
    public final CalendarAccountSettingsState theme;
    public final ValueHolder header;
    public final CalendarSettingsDetailActivity activity;

    public CalendarSettingsComposable2(CalendarDeviceSettingsState calendarDeviceSettingsState, CalendarAccountSettingsState calendarAccountSettingsState, ValueHolder valueHolder, CalendarSettingsDetailActivity calendarSettingsDetailActivity) {
        this.settings = calendarDeviceSettingsState;
        this.theme = calendarAccountSettingsState;
        this.header = valueHolder;
        this.activity = calendarSettingsDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        int stable = CalendarSettingsDetailActivity.$stable;
        lazyItemScope.getClass();
        // The body runs unless bits 0x11 of the changed mask equal 16 and the composer allows
        // skipping; when it skips, skipToGroupEnd keeps the composer's slot positions intact.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            CalendarDeviceSettingsState settings = this.settings;
            SettingsPanelKt.showRefreshStatus(settings, composer, 8);
            List<CalendarSetting> calendars = settings.getCalendars();
            boolean initializing = settings.getInitializing();
            ValueHolder header = this.header;
            // Reading draftState during composition means this item recomposes when the draft text
            // changes.
            String str = (String) header.draftState.getValue();
            // The cancel handler is remembered, so it is created once with the header and kind 1,
            // and the same Function1 instance is passed on every recomposition.
            Object cancelHandler = composer.rememberedValue();
            if (cancelHandler == Composer.Companion.getEmpty()) {
                cancelHandler = new CancelHandler(header, 1);
                composer.updateRememberedValue(cancelHandler);
            }
            Function1 onCancel = (Function1) cancelHandler;
            CalendarAccountsKt.CalendarAccountList(this.theme, calendars, initializing, str, onCancel, composer, 24584);
            // Each branch opens a replace group with its own key, so the two layouts keep separate
            // slots; the empty else group keeps the endReplaceGroup below balanced.
            if (!(Boolean) settings.permissionGranted.getValue()) {
                composer.startReplaceGroup(-1367927680);
                this.activity.SettingsContent(settings, composer, 8);
            } else {
                composer.startReplaceGroup(536871775);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
