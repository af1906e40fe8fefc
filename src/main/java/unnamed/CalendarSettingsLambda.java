/*
 * Compose content lambda that renders the settings item for one account id. When the change flags
 * show nothing changed, it skips the group. Otherwise it remembers the settings state and a finish
 * callback bound to the activity, then passes both with the id to the item composable.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarAccountSettingsActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarAccountSettingsActivity.AccountFinishAction;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalendarSettingsLambda implements Function2 {
    public final String accountId;
    public final CalendarAccountSettingsActivity activity;

    public CalendarSettingsLambda(final String accountId, final CalendarAccountSettingsActivity activity) {
        this.accountId = accountId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = (int) o2;
        final int value = CalendarAccountSettingsActivity.DEFAULT_VALUE;
        // The low bits of the second argument are Compose change flags: (flags & 3) == 2 means no
        // input changed, which lets the composer skip.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            final CalendarSelectionState rememberCalendarAccountSettingsState = CalendarAccountSettingsKt.rememberCalendarAccountSettingsState(true, composer, 6);
            final CalendarAccountSettingsActivity activity = this.activity;
            final boolean changed = composer.changed(activity);
            Object o3 = composer.rememberedValue();
            // The finish action is rebuilt only when the activity instance changed or nothing is
            // remembered yet, so recompositions reuse the same callback object.
            if (changed || o3 == Composer.Companion.getEmpty()) {
                final AccountFinishAction finishAction = new AccountFinishAction(0, activity, CalendarAccountSettingsActivity.class, "finish", "finish()V", 0);
                composer.updateRememberedValue(finishAction);
                o3 = finishAction;
            }
            CalendarAccountSettingsUi.AccountSettingsItem(this.accountId, rememberCalendarAccountSettingsState, (Function0)(FunctionRef) o3, composer, 64);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
