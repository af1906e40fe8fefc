/*
 * Suspends the calling coroutine once so other work on its dispatcher can run, or returns Unit at
 * once when there is nothing to yield to. Without a dispatched continuation it returns Unit; if
 * the dispatcher needs a dispatch, it queues the continuation and reports suspension. Otherwise it
 * dispatches with a ViewStateItem marker in the context and uses the marker's checked flag to
 * decide whether to drain this thread's unconfined event queue itself.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineYieldKt {
    public static final Object yieldNow(Continuation continuation) {
        Object result;
        CoroutineContext elementContext = continuation.getContext();
        CoroutineJobKt.ensureActive(elementContext);
        InterceptedContinuation interceptedContinuation = CoroutineIntrinsics.intercepted(continuation);
        DispatchedContinuation dispatchedContinuation = interceptedContinuation instanceof DispatchedContinuation ? (DispatchedContinuation) interceptedContinuation : null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Without a dispatched continuation there is no dispatcher to hand control to, so the call
        // completes at once with Unit.
        if (dispatchedContinuation == null) {
            result = Unit.INSTANCE;
        } else {
            DispatcherHandle dispatcherHandle = dispatchedContinuation.dispatcher;
            if (DispatchedContinuationUtils.isDispatchNeededSafely(dispatcherHandle, elementContext)) {
                dispatchedContinuation.result = Unit.INSTANCE;
                dispatchedContinuation.resumeMode = 1;
                dispatcherHandle.dispatch(elementContext, dispatchedContinuation);
                result = coroutineSingletons;
            } else {
                // The marker goes only into the context passed to dispatch; its checked flag, read
                // after dispatch returns, decides whether this thread must run the continuation
                // itself.
                ViewStateItem viewStateItem = new ViewStateItem();
                CoroutineContext elementContextPlus = elementContext.plus(viewStateItem);
                Unit unitValue = (Unit) (dispatchedContinuation.result = Unit.INSTANCE);
                dispatchedContinuation.resumeMode = 1;
                dispatcherHandle.dispatch(elementContextPlus, dispatchedContinuation);
                // If the flag stays unset, the call reports suspension.
                if (viewStateItem.checked) {
                    EventLoop eventLoopCurrent = ThreadLocalEventLoop.current();
                    TaskQueue unconfinedQueue = eventLoopCurrent.unconfinedQueue;
                    // With an absent or empty unconfined queue there is nothing else to run, so
                    // the call returns Unit without suspending.
                    if (unconfinedQueue != null ? !unconfinedQueue.isEmpty() : false) {
                        // a use count of 1 << 32 or more means an unconfined loop is already running
                        if (eventLoopCurrent.useCount >= 4294967296L) {
                            dispatchedContinuation.result = unitValue;
                            dispatchedContinuation.resumeMode = 1;
                            eventLoopCurrent.dispatchUnconfined(dispatchedContinuation);
                            result = coroutineSingletons;
                        } else {
                            // Otherwise this thread becomes the unconfined loop: it raises the use
                            // count, runs the continuation directly, then keeps processing queued
                            // events until processUnconfinedEvent returns false.
                            eventLoopCurrent.incrementUseCount(true);
                            try {
                                dispatchedContinuation.run();
                                do {
                                } while (eventLoopCurrent.processUnconfinedEvent());
                            } catch (Throwable th) {
                                // A throw while running is handed to the continuation as its
                                // exception, and the use count is lowered on both the normal and
                                // the rethrow path.
                                try {
                                    dispatchedContinuation.resumeWithException(th);
                                } catch (Throwable th2) {
                                    eventLoopCurrent.decrementUseCount(true);
                                    throw th2;
                                }
                            }
                            eventLoopCurrent.decrementUseCount(true);
                            result = Unit.INSTANCE;
                        }
                    } else {
                        result = Unit.INSTANCE;
                    }
                } else {
                    result = coroutineSingletons;
                }
            }
        }
        // Any result other than the suspension marker is normalised to Unit.
        return result == coroutineSingletons ? result : Unit.INSTANCE;
    }
}
