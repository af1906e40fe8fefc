/*
 * Resumes a coroutine continuation either directly or through its dispatcher, and wraps dispatcher
 * calls so their failures surface as DispatchException. A DispatchedContinuation either gets the
 * result stored on it and is handed to its dispatcher, or is queued on the thread's event loop, or
 * is resumed in place with its thread context installed. The loop's use count is raised before an
 * in-place run and lowered on every exit path, even when the fatal-exception handler throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DispatchedContinuationUtils {
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

    public static final <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result) {
        if (!(continuation instanceof DispatchedContinuation)) {
            continuation.resumeWith(result);
        } else {
            DispatchedContinuation dispatchedCc = (DispatchedContinuation) continuation;
            DispatcherProvider dispatcher = dispatchedCc.dispatcher;
            Continuation delegate = dispatchedCc.continuation;
            // A failed result is stored as a FailureWrapper, so the state set on the continuation
            // is either the plain value or a wrapper; the in-place path below still resumes with
            // the raw result.
            Throwable e = Result2.exceptionOrNull(result);
            Object wrapped = e == null ? result : new FailureWrapper(e, false);
            if (isDispatchNeededSafely(dispatcher, delegate.getContext())) {
                dispatchedCc.state = wrapped;
                dispatchedCc.resumeMode = 1;
                dispatchSafely(dispatcher, delegate.getContext(), dispatchedCc);
            } else {
                EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                // 4294967296 is 1L << 32, so a count with any of its upper 32 bits set sends the
                // continuation to the loop's queue instead of running it on this stack.
                if (eventLoop.useCount >= 4294967296L) {
                    dispatchedCc.state = wrapped;
                    dispatchedCc.resumeMode = 1;
                    eventLoop.dispatchUnconfined(dispatchedCc);
                } else {
                    eventLoop.incrementUseCount(true);
                    try {
                        Job job = delegate.getContext().get(Job.Key.INSTANCE);
                        // A context without a Job counts as active; a job that is no longer active
                        // makes the continuation resume with that job's cancellation exception
                        // instead of the result.
                        if (job == null || job.isActive()) {
                            Object countOrElement = dispatchedCc.countOrElement;
                            CoroutineContext context = delegate.getContext();
                            // The continuation's thread context is installed for the resume, and
                            // the old value is put back afterwards unless an undispatched
                            // completion exists and its clearThreadContext returns false.
                            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                            UndispatchedCoroutine undispatchedCompletion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextsKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;
                            try {
                                delegate.resumeWith(result);
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                    ThreadContextKt.restoreThreadContext(context, oldValue);
                                }
                            }
                        } else {
                            dispatchedCc.resumeWith(ResultUtils.createFailure(job.getCancellationException()));
                        }
                        // Tasks queued on the loop during this resume are drained before the count
                        // is lowered.
                        while (eventLoop.processUnconfinedEvent()) {/*NOP*/ }
                    } catch (Throwable th) {
                        // If handleFatalException itself throws, the count is lowered before
                        // rethrowing, so it stays balanced.
                        try {
                            dispatchedCc.handleFatalException(th);
                        } catch (Throwable th2) {
                            eventLoop.decrementUseCount(true);
                            throw th2;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        }
    }

    /**
     * Any throwable from isDispatchNeeded is rewrapped as a DispatchException carrying the
     * dispatcher and context, and the outer catch rethrows it unchanged; dispatchSafely below does
     * the same for dispatch.
     */
    public static final boolean isDispatchNeededSafely(DispatcherProvider dispatcher, CoroutineContext context) {
        try {
            try {
                return dispatcher.isDispatchNeeded(context);
            } catch (Throwable th) {
                throw new DispatchException(th, dispatcher, context);
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public static final void dispatchSafely(DispatcherProvider dispatcher, CoroutineContext context, Runnable block) {
        try {
            try {
                dispatcher.dispatch(context, block);
            } catch (Throwable th) {
                throw new DispatchException(th, dispatcher, context);
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so callers can write throw rethrow(...)
        // while checked throwables pass through unwrapped.
        throw (T) thrown;
    }
}
