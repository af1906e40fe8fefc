/*
 * Composable content lambda that renders the login sheet with the enabled flag, the state and the
 * four callbacks captured at construction. The incoming int argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NoteRenderAction implements Function2 {
    public final boolean enabled;
    public final NoteRenderState state;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onCancel;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public NoteRenderAction(boolean enabled, NoteRenderState state, Function0 onAction, Function0 onDismiss, Function1 onSelect, Function0 onCancel, int i) {
        this.enabled = enabled;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        // The flags come from updateChangedFlags(1) rather than from the caller, so every
        // invocation passes the same value to the sheet.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
        AuthLoginUtils.LoginSheet(this.enabled, this.state, this.onAction, this.onDismiss,
                this.onSelect, this.onCancel, (Composer) composer, flags2);
        return Unit.INSTANCE;
    }
}
