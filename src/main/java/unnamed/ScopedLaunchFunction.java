/*
 * A tap callback that starts the stored action in a new coroutine on the given scope and returns
 * at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedLaunchFunction implements Function1 {
    public final ComposableSlot action;
    public final CoroutineScope scope;

    public ScopedLaunchFunction(CoroutineScope scope, ComposableSlot action) {
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails on arguments that are not a TapPosition, but the position itself is not
        // passed to the action.
        TapPosition position = (TapPosition) obj;
        ScopedActionCoroutine block = new ScopedActionCoroutine(this.action, null);
        // Returns Unit without waiting for the launched block to run or finish.
        CoroutineLaunch.launch(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
