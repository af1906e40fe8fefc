/*
 * On run, delivers a stored response to a callback unless the caller's pending call reports
 * cancellation.
 */
package unnamed;

import java.io.IOException;

public final class CancelableCallbackRunner implements Runnable {
    public final CoroutineScopeOwner caller;
    public final Callback2 callback;
    public final Response2 response;

    public CancelableCallbackRunner(CoroutineScopeOwner coroutineScopeOwner, Callback2 callback2, Response2 response2) {
        this.caller = coroutineScopeOwner;
        this.callback = callback2;
        this.response = response2;
    }

    /**
     * When J() on the call's b field returns true, the callback's b receives an
     * IOException("Canceled") instead of the response; otherwise a() receives the call and the
     * response.
     */
    public final void run() {
        PendingCall call = this.caller.fetcher;
        if (call.b.J()) {
            this.callback.b(call, new IOException("Canceled"));
        } else {
            this.callback.a(call, this.response);
        }
    }
}
