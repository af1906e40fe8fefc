/*
 * Suspend lambda that receives a Recomposer.State and completes with a Boolean saying whether that
 * state is ShutDown. Each call to invoke creates a fresh instance holding the state in L$0 and
 * runs it at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "androidx.compose.runtime.Recomposer$join$2",
    f = "Recomposer.kt",
    l = {},
    m = "invokeSuspend",
    v = 1
)
public final class ShutdownCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public ShutdownCheckContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Arity 2 covers the state argument plus the continuation. A new instance per call keeps
        // each state separate.
        ShutdownCheckContinuation continuation = new ShutdownCheckContinuation(2, completion);
        continuation.L$0 = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // invokeSuspend never suspends, so invoke returns the Boolean result directly.
        return ((ShutdownCheckContinuation) (Object) this.create((Recomposer.State) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Completes with true once the recomposer has shut down.
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result passed in is rethrown here before the state is read.
        ResultKt.throwOnFailure(result);
        // The cast means a value that is not a Recomposer.State throws ClassCastException.
        return (Recomposer.State) this.L$0 == Recomposer.State.ShutDown;
    }
}
