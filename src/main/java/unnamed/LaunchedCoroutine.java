/*
 * A coroutine that is created unstarted and runs its block only when runBlock is called. The
 * constructor builds the block's continuation up front, with this object as both receiver and
 * completion, so the block's outcome completes this coroutine.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class LaunchedCoroutine<T> extends RetainedListener<T> {
    public final Continuation<Unit> continuation;

    public LaunchedCoroutine(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        super(parentContext, false);
        this.continuation = CoroutineIntrinsics.createCoroutine(this, this, block);
    }

    @Override
    public final void runBlock() {
        Continuation<Unit> continuation = this.continuation;
        try {
            DispatchedContinuationUtils.resumeCancellableWith(CoroutineIntrinsics.intercepted(continuation), Unit.INSTANCE);
        } catch (Throwable th) {
            Throwable th2 = th;
            if (th instanceof CompletedExceptionally) {
                th2 = ((CompletedExceptionally) th).cause;
            }
            Object createFailure = ResultKt.createFailure(th2);
            resumeWith(createFailure);
            throw sneakyThrow(th2);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
