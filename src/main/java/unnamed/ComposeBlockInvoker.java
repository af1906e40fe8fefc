/*
 * Replays a three-argument composable block with its captured arguments and the compose context
 * given to invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeBlockInvoker implements Function2 {
    public final ComposableBlock block;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int changed;

    public ComposeBlockInvoker(ComposableBlock block, Object arg1, Object arg2, Object arg3, int changed) {
        this.block = block;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composeContext = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // Here the lowest bit is set after updateChangedFlags, so it is always set in the result:
        // if updateChangedFlags returned 6, block receives 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
        block.runWithThreeArgs(arg1, arg2, arg3, composeContext, updatedFlags);
        return Unit.INSTANCE;
    }
}
