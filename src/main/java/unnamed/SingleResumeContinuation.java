/*
 * Continuation that allows a single resume. An atomic decision field settles whether the result
 * arrived before the other side decided or after it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SingleResumeContinuation<T> extends ScopeContinuation<T> {
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(SingleResumeContinuation.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void resumeWith(Object obj) {
        // Routes into afterResume, so both entry points share the same decision check.
        afterResume(obj);
    }

    @Override
    public final void afterResume(Object obj) {
        int i;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        do {
            atomicIntegerFieldUpdater = decisionUpdater;
            // When the value is 1, the result is recovered and dispatched to the intercepted
            // delegate. When it is 2, this is a second resume and an illegal-state error is
            // raised. When it is 0, a compare-and-set to 2 records the arrival; the loop retries
            // if the value changed meanwhile.
            i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                if (i == 1) {
                    DispatchedContinuationUtils.resumeCancellableWith(ContinuationIntrinsics.intercepted(this.delegate), ResultRecovery.recoverResult(obj));
                    return;
                } else {
                    CoroutineErrors.illegalState("Already resumed");
                    return;
                }
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, 0, 2));
    }

    /**
     * Unusable: it throws NullPointerException right after the super call.
     */
    public SingleResumeContinuation() {
        super(null, null);
        throw null;
    }

    public SingleResumeContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
