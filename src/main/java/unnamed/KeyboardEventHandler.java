/*
 * Function2 taking a Composer and an Integer that calls ScreenSizedDialog again with the captured
 * settings, enabled flag, callback and action. Compose uses this shape to restart a composable's
 * scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeyboardEventHandler implements Function2 {
    public final CalendarSettings settings;
    public final boolean enabled;
    public final Function1 callback;
    public final Function0 action;

    public KeyboardEventHandler(CalendarSettings calendarSettings, boolean z, Function1 callback, Function0 action, int i) {
        this.settings = calendarSettings;
        this.enabled = z;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are derived from the constant 1 alone, not from any captured value.
        int iB = RecomposeScopeImplKt.updateChangedFlags(1);
        ScreenSizedDialogKt.ScreenSizedDialog(this.settings, this.enabled, this.callback, this.action, composer, iB);
        return Unit.INSTANCE;
    }
}
