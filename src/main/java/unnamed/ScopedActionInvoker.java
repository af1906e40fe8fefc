/*
 * Composable lambda that calls the captured ComposableAction's run with the captured state. It
 * ignores the incoming change flags and passes updateChangedFlags(1) instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScopedActionInvoker implements Function2 {
    public final ComposableAction controller;
    public final ActionState state;

    public ScopedActionInvoker(ComposableAction controller, ActionState state, int index) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        composer = (Composer) object;
        ((Integer) object2).intValue();
        // Mask 1 sets the force bit, so run executes rather than skipping, even when the state is
        // unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.controller.run(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
