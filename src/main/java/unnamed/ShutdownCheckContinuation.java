package unnamed;

@DebugMetadata(
    c = "androidx.compose.runtime.Recomposer$join$2",
    f = "Recomposer.kt",
    l = {},
    m = "invokeSuspend",
    v = 1
)
public final class ShutdownCheckContinuation extends SuspendLambda2 implements Function2 {
    public Object L$0;

    public ShutdownCheckContinuation(int arity, Continuation4 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation4<UnitValue> create(Object value, Continuation4<?> completion) {
        ShutdownCheckContinuation continuation = new ShutdownCheckContinuation(2, completion);
        continuation.L$0 = value;
        return (Continuation4<UnitValue>) (Continuation4) continuation;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        return ((ShutdownCheckContinuation) (Object) this.create((Recomposer.State) state, (Continuation4) completion)).invokeSuspend(UnitValue.UNIT);
    }

    // Completes with true once the recomposer has shut down.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return (Recomposer.State) this.L$0 == Recomposer.State.ShutDown;
    }
}
