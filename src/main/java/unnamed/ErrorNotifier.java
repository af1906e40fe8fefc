/*
 * Runnable that, when run, hands the owner's outer field and the captured Throwable to the
 * listener's onError, which defers the error report to whoever runs it.
 */
package unnamed;

public final class ErrorNotifier implements Runnable {
    public final CoroutineScopeOwner owner;
    public final Callback2 listener;
    public final Throwable error;

    public ErrorNotifier(CoroutineScopeOwner coroutineScopeOwner, Callback2 callback2, Throwable th)
    {
        this.owner = coroutineScopeOwner;
        this.listener = callback2;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onError(this.owner.outer, this.error);
    }
}
