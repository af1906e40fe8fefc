package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Resumes a delegate continuation with the result held by a cancellable continuation.
 */
public final class CoroutineResumer {
    /**
     * Resumes [delegate] with the state of [coroutine]; when [useMode] is set, [delegate] is a
     * dispatched continuation whose wrapped continuation is resumed under its thread context.
     */
    public static final void resumeDirectly(CancellableContinuation3 coroutine, Continuation delegate, boolean useMode) {
        Object result;
        Object state = CancellableContinuation3.STATE.get(coroutine);
        CoroutineContext context;
        Throwable exception = coroutine.getExceptionalResult(state);
        if (exception != null) {
            result = new ResultHolder.Failure(exception);
        } else {
            result = coroutine.getSuccessfulResult(state);
        }

        if (useMode) {
            DispatchedDelegate dispatchedContinuation = (DispatchedDelegate) delegate;
            final Continuation continuation = dispatchedContinuation.continuation;
            Object countOrElement = dispatchedContinuation.countOrElement;
            context = continuation.getContext();
            final Object oldValue = ThreadContextHelper.updateThreadContext(context, countOrElement);
            final UndispatchedCompletion undispatchedCompletion = oldValue != ThreadContextHelper.NO_THREAD_ELEMENTS ? CoroutineContextsKt.updateUndispatchedCompletion(continuation, context, oldValue) : null;
            try {
                continuation.resumeWith(result);
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextHelper.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            delegate.resumeWith(result);
        }
    }
}
