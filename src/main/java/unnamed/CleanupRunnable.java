/*
 * Releases the session's handle and then, if a callback was given, tells it that the work is
 * complete.
 */
package unnamed;

public final class CleanupRunnable implements Runnable {

    public final Session session;
    public final CompletionCallback callback;

    public CleanupRunnable(Session session, CompletionCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Handles.release(this.session.handle);
        CompletionCallback callback = this.callback;
        // The callback is optional; when it is null, notification is skipped.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
