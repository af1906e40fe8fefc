/*
 * Restart lambda that calls the verification content composable again with the same captured
 * arguments when Compose recomposes this scope. It passes on the eleven stored arguments, the
 * composer it receives and flags derived from the saved changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScheduledTaskItemContent implements Function2 {
    public final String text;
    public final boolean selected;
    public final int style;
    public final boolean enabled;
    public final long padding;
    public final boolean visible;
    public final boolean expanded;
    public final boolean checked;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 onAction;
    /**
     * The changed mask from the original call, reused so the restarted call reports the same
     * parameter state.
     */
    public final int changed;

    public ScheduledTaskItemContent(String text, boolean selected, int style, boolean enabled, long padding, boolean visible, boolean expanded, boolean checked, Function1 onClick, Function1 onLongClick, Function0 onAction, int changed) {
        this.text = text;
        this.selected = selected;
        this.style = style;
        this.enabled = enabled;
        this.padding = padding;
        this.visible = visible;
        this.expanded = expanded;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Setting bit 0 forces the composable to run even if its inputs look unchanged;
        // updateChangedFlags then adjusts the saved bits for the restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VerificationCodeUiKt.showVerificationContent(this.text, this.selected, this.style, this.enabled, this.padding, this.visible, this.expanded, this.checked, this.onClick, this.onLongClick, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
