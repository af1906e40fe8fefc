package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.CoroutineContext;

/**
 * A [Continuation4] that can be cancelled.
 */
public interface CancellableContinuation2<T> extends Continuation<T> {

    public ResumeToken tryResumeWithHandler(
        Object result,
        Function3 onCancellation
    );

    /**
     * Cancels this continuation with a given cancellation [cause] exception.
     */
    public boolean cancel(Throwable cause);

    public ResumeToken tryResumeValue(Object result);

    public boolean isActive();

    public <R extends T> void resume(
        R result,
        Function3<? super Throwable, ? super R, ? super CoroutineContext, Unit> onCancellation
    );

    public void completeResume(Object token);
}
