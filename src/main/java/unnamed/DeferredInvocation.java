/*
 * Stores a composable lambda together with five arguments and a changed mask. When invoked with a
 * composer, it replays that call with the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeferredInvocation implements BiCallback {
    public final ComposableLambdaHolder lambda;
    public final Object arg1, arg2, arg3, arg4, arg5;
    public final int changed;

    public DeferredInvocation(ComposableLambdaHolder lambda, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int changed) {
        this.lambda = lambda;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask goes through updateChangedFlags and is then OR-ed with 1, so bit 0 of
        // the flags passed on is always set.
        this.lambda.runWithFiveArgs(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
        return Unit.INSTANCE;
    }
}
