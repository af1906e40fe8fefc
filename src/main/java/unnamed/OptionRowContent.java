/*
 * Compose restart callback: each invocation calls RepeatDateSheet again with the captured enabled
 * flag, recurrence rule and two callbacks, under the given Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionRowContent implements Function2 {

    public final boolean enabled;

    public final RecurrenceRule state;

    public final Function0 content;

    public final Function1 onClick;

    public final int changedFlags;

    /**
     * The constructor takes the changed flags first and the enabled flag last, which is the
     * reverse of the field order, so callers must follow this parameter list rather than the field
     * layout.
     */
    public OptionRowContent(int changedFlags, Function0 thunkCallback, Function1 singleParamCallback, RecurrenceRule recurrenceRule, boolean z) {
        this.enabled = z;
        this.state = recurrenceRule;
        this.content = thunkCallback;
        this.onClick = singleParamCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into the stored mask sets its lowest bit before updateChangedFlags processes it
        // for the restarted call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ScheduledTaskRepeatSheetKt.RepeatDateSheet(changed, composer, this.content, this.onClick, this.state, this.enabled);
        return Unit.INSTANCE;
    }
}
