package unnamed;

import com.lorleto.prirelia.common.ui.launcher.LauncherActivity;

import java.util.Set;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewRecordShortcutAction implements Function2 {

    public final CalendarNavigator calendarNavigator;

    public NewRecordShortcutAction(CalendarNavigator calendarNavigator) {
        this.calendarNavigator = calendarNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Runs only when the composer allows it; otherwise the group is skipped and its previous
        // output kept.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            WidgetTelemetry.INSTANCE.record("new_record", this.calendarNavigator, composer, 390);
            IconSpec launchSpec = new IconSpec(LauncherActivity.class, ExtrasBuilder.build(new ExtraParams.Extra[0]));
            Set<String> keyNames = ShortcutKeys.NAMES;
            ExtraParams.ExtraKey fromShortcutKey = new ExtraParams.ExtraKey<>("from_shortcut");
            // Targets the same activity as launchSpec, but sets from_shortcut to new_record so
            // this launch can be told apart.
            IconSpec newRecordSpec = new IconSpec(LauncherActivity.class, ExtrasBuilder.build(new ExtraParams.Extra[] {new ExtraParams.Extra<>(fromShortcutKey, "new_record")}));
            ShortcutBuilder.build(new IconResource(R.drawable.shortcut_icon_add_record), launchSpec, newRecordSpec, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
