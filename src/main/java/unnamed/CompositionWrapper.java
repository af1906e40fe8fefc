/*
 * Adapter that lets ShowFilterRow be passed as a Function2: invoke calls ViewportKt.ShowFilterRow
 * with the stored state, expanded flag and onDismiss, and uses its Integer argument only to reject
 * null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CompositionWrapper implements Function2 {

    public final QuickCreateConfigModel state;
    public final boolean expanded;
    public final Function1 onDismiss;

    /**
     * The int argument is not stored.
     */
    public CompositionWrapper(QuickCreateConfigModel state, boolean expanded, Function1 onDismiss, int i) {
        this.state = state;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Composer composer = (Composer) obj0;
        ((Integer) obj1).getClass();
        // updateChangedFlags(1) keeps bit 0, so the callee gets the force bit rather than the
        // caller's flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ViewportKt.ShowFilterRow(state, expanded, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
