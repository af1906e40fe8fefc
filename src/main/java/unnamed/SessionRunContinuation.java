/*
 * A suspend lambda of a Boolean and a continuation that completes at once with the Boolean it was
 * given. invoke builds a fresh instance through create, which stores the Boolean in value, then
 * runs invokeSuspend on that new instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;

@DebugMetadata(c = "androidx.glance.session.SessionWorkerKt$runSession$5", f = "SessionWorker.kt", l = {}, m = "invokeSuspend")
public final class SessionRunContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    public SessionRunContinuation(int i, Continuation continuation4) {
        super(i, continuation4);
    }

    @Override // unnamed.SuspendLambda2
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation4) {
        // The arity 2 matches the lambda's two parameters. A new instance is made per call, so
        // each run has its own value.
        SessionRunContinuation continuation = new SessionRunContinuation(2, continuation4);
        continuation.value = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override // unnamed.TwoParamCallback
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((SessionRunContinuation) (Object) create((Boolean) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda2
    public final Object invokeSuspend(Object obj) {
        // There is no suspension point. throwOnFailure only rethrows a failure result passed in,
        // and then the stored flag is returned boxed.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.value);
    }
}
