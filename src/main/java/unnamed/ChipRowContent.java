/*
 * Captures the arguments of one MonthlyDaysSheet call so Compose can run it again as a Function2
 * taking a composer and a flags value. Each invoke passes the stored selection, callbacks and
 * shape back unchanged, so the sheet shows the same state it was first built with.
 */
package unnamed;

import java.util.Set;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChipRowContent implements Function2 {
    public final boolean enabled;
    public final Set selection;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final Function1 shape;
    public final Function0 onLongPress;
    public final int flags;

    public ChipRowContent(boolean enabled, Set selection, Function0 onSelect, Function0 onDismiss, Function1 shape, Function0 onLongPress, int flags) {
        this.enabled = enabled;
        this.selection = selection;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.shape = shape;
        this.onLongPress = onLongPress;
        this.flags = flags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // The incoming flags value is only unboxed; the call instead uses the stored flags with
        // the lowest bit forced on, passed through updateChangedFlags.
        ScheduledTaskRepeatSheetKt.MonthlyDaysSheet(this.enabled, this.selection, this.onSelect, this.onDismiss, this.shape, this.onLongPress, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
