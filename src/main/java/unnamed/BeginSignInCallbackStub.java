/*
 * Passes the IBeginSignInCallback interface name to RpcStub and keeps a TaskCompletionSource; no
 * code in this class completes it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Binder stub for the IBeginSignInCallback interface. */
public final class BeginSignInCallbackStub extends RpcStub {
    public final TaskCompletionSource taskSource;

    public BeginSignInCallbackStub(TaskCompletionSource taskSource) {
        super("com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback");
        this.taskSource = taskSource;
    }
}
