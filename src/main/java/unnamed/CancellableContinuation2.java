package unnamed;

/**
 * A [Continuation4] that can be cancelled.
 */
public interface CancellableContinuation2<T> extends Continuation4<T> {

    public ResumeToken tryResumeWithHandler(
        Object result,
        TriFunction onCancellation
    );

    /**
     * Cancels this continuation with a given cancellation [cause] exception.
     */
    public boolean cancel(Throwable cause);

    public ResumeToken tryResumeValue(Object result);

    public boolean isActive();

    public <R extends T> void resume(
        R result,
        TriFunction<? super Throwable, ? super R, ? super ElementContext, UnitValue> onCancellation
    );

    public void completeResume(Object token);
}
