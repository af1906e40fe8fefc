/*
 * Composable content for a widget shortcut. Unless the composer can skip, it reports new_record
 * content with the stored GlanceId through WidgetTelemetry. It then draws a ShortcutButton with
 * the add-record icon and two LauncherActivity launch actions: one without parameters and one
 * tagged from_shortcut = new_record.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceId;
import androidx.glance.ImageKt;
import androidx.glance.action.Action;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.action.StartActivityActionKt;

import com.lorleto.prirelia.R;

import com.lorleto.prirelia.common.ui.launcher.LauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewRecordShortcutAction implements Function2<Composer, Integer, Unit> {

    public final GlanceId calendarNavigator;

    public NewRecordShortcutAction(GlanceId calendarNavigator) {
        this.calendarNavigator = calendarNavigator;
    }

    @Override
    public final Unit invoke(Composer composer, Integer obj2) {
        // Unboxing the changed flags throws on a null Integer.
        int changed = obj2;
        // By Compose's changed-flag convention, low two bits equal to 2 mean nothing changed,
        // which lets the composer skip to the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            WidgetTelemetry.INSTANCE.Content("new_record", this.calendarNavigator, composer, 390);
            Action launchSpec = StartActivityActionKt.actionStartActivity(LauncherActivity.class, ActionParametersKt.actionParametersOf());
            ActionParameters.Key<String> fromShortcutKey = new ActionParameters.Key<>("from_shortcut");
            Action newRecordSpec = StartActivityActionKt.actionStartActivity(LauncherActivity.class, ActionParametersKt.actionParametersOf(fromShortcutKey.to("new_record")));
            ShortcutButton.INSTANCE.Content(ImageKt.ImageProvider(R.drawable.shortcut_icon_add_record), launchSpec, newRecordSpec, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
