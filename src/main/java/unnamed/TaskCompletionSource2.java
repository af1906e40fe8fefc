package unnamed;

/**
 * Completion source of a {@link kpz kpz&lt;TResult&gt;}. This allows setting either a result
 * value or a failure cause on the task.
 *
 * @param <TResult> The result type of the task created by this {@link TaskCompletionSource2}.
 * @see kpz
 */
public final class TaskCompletionSource2<TResult> {
    public final kpz<TResult> task = new kpz<>();

    /**
     * Sets the error cause of this {@link kpz kpz&lt;TResult&gt;} to the given exception,
     * unless the task has already completed.
     *
     * @param exception The exception to attach.
     */
    public final void setException(final Exception exception) {
        kpz<TResult> task = this.task;
        synchronized (task.a) {
            // The first call to either setter wins. Later calls are ignored without error, so a
            // result and an exception never overwrite each other.
            if (!task.b) {
                task.b = true;
                task.d = exception;
                // Waiters are woken only after the outcome fields are written, inside the same
                // lock.
                task.a.notifyAll();
                task.e();
            }
        }
    }

    /**
     * Sets the result of the {@link kpz kpz&lt;TResult&gt;}, unless the task has already completed.
     *
     * @param result The result to attach. May be {@code null}.
     */
    public final void setResult(final TResult result) {
        kpz<TResult> task = this.task;
        synchronized (task.a) {
            if (!task.b) {
                task.b = true;
                task.c = result;
                task.a.notifyAll();
                task.e();
            }
        }
    }

}
