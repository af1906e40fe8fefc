/*
 * Continuation bound to the given coroutine context. On resumption it rethrows a failed Result and
 * otherwise returns the value unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

public final class ResumeSuspendContinuation extends ContinuationImpl {

    public ResumeSuspendContinuation(final Continuation continuation4, final CoroutineContext coroutineContext) {
        super(continuation4, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        // A failure result throws its exception here instead of being returned.
        ResultKt.throwOnFailure(value);
        return value;
    }
}
