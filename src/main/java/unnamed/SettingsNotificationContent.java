/*
 * Sets the notification settings page as the screen's content on the activity, skipping the body
 * when Compose reports that nothing changed.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable body of the notification settings screen. */
public final class SettingsNotificationContent implements Function2 {
    public final SettingsNotificationActivity activity;

    public SettingsNotificationContent(SettingsNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Passes 0 as the changed flags, so the page checks its own argument instead of
            // relying on this caller.
            SettingsNotificationPageKt.SettingsNotificationPage(this.activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
