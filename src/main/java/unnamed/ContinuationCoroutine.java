/*
 * Coroutine job whose body is created but not started in the constructor and starts only when
 * doResume runs. doResume resumes the intercepted continuation with Unit. If that throws, the job
 * is completed with the failure and the error is rethrown.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationCoroutine extends Job2 {
    public final Continuation<Unit> continuation;

    public ContinuationCoroutine(CoroutineContext elementContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(elementContext, false);
        // The job itself is both the receiver and the completion of the created continuation.
        this.continuation = CoroutineIntrinsics.createCoroutine(this, this, block);
    }

    @Override
    public final void doResume() {
        try {
            Continuation<Unit> continuation = this.continuation;
            try {
                CancellableResume.resume(CoroutineIntrinsics.intercepted(continuation), Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                Throwable actualException = th;
                // A DispatchException is unwrapped, so the job fails with the wrapped cause and
                // the caller sees that cause rather than the wrapper.
                if (actualException instanceof DispatchException) {
                    actualException = ((DispatchException) actualException).wrapped;
                }
                resumeWith(ResultKt.createFailure(actualException));
                throw actualException;
            }
        } catch (Throwable undeclared) {
            // Routing through sneakyThrow lets the checked Throwable leave a method that declares
            // none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
