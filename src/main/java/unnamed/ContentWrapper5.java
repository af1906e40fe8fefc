/*
 * Captures every argument of ScheduledTaskRepeatSheetKt.WeekdaySheet except the Composer. Compose
 * can then call it again with a new Composer, and the sheet gets the original values and flags.
 */
package unnamed;

import java.util.Set;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper5 implements Function2 {
    public final boolean enabled;
    public final Set keys;
    public final Function0 content;
    public final Function0 footer;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final int flags;

    public ContentWrapper5(boolean z, Set set, Function0 content, Function0 footer, Function1 onChange, Function0 onDismiss, int i) {
        this.enabled = z;
        this.keys = set;
        this.content = content;
        this.footer = footer;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.flags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 on top of the stored flags before they are updated; e.g. flags 6 become 7
        // ahead of updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ScheduledTaskRepeatSheetKt.WeekdaySheet(this.enabled, this.keys, this.content, this.footer, this.onChange, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
