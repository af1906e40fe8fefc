package unnamed;

/**
 * Suspend lambda whose result is its Boolean argument, unchanged.
 */
@CoroutineDebugInfo(c = "androidx.glance.session.SessionWorkerKt$runSession$5", f = "SessionWorker.kt", l = {}, m = "invokeSuspend")
public final class SessionRunContinuation extends SuspendLambda2 implements TwoParamCallback {
    public boolean value;

    public SessionRunContinuation(int i, Continuation4 continuation4) {
        super(i, continuation4);
    }

    @Override // unnamed.SuspendLambda2
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation4) {
        // Each start builds a new instance holding the argument, so instances are never shared
        // between calls.
        SessionRunContinuation continuation = new SessionRunContinuation(2, continuation4);
        continuation.value = ((Boolean) obj).booleanValue();
        return (Continuation4<UnitValue>) (Continuation4) continuation;
    }

    @Override // unnamed.TwoParamCallback
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // The body never suspends, so this returns the Boolean passed in directly.
        return ((SessionRunContinuation) (Object) create((Boolean) obj, (Continuation4<?>) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override // unnamed.SuspendLambda2
    public final Object invokeSuspend(Object obj) {
        // Throws if obj carries a failure result, before the flag is returned.
        ResultChecks.throwOnFailure(obj);
        return Boolean.valueOf(this.value);
    }
}
