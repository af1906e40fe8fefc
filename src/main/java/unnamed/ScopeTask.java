/*
 * Runnable that does one of two jobs chosen by kind. Kind 0 dispatches a listener entry through
 * its host's dispatcher. Any other kind copies a user into the Sentry native scope, or removes it
 * there when the user is null.
 */
package unnamed;

import io.sentry.ndk.NativeScope;

public final class ScopeTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScopeTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // first and second are cast according to kind, so a mismatched pair throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ListenerHost host = (ListenerHost) this.first;
                ListenerHost.Entry entry = (ListenerHost.Entry) this.second;
                host.dispatcher.dispatch(entry);
                return;
            default:
                io.sentry.android.ndk.h observer = (io.sentry.android.ndk.h) this.first;
                io.sentry.protocol.f0 user = (io.sentry.protocol.f0) this.second;
                NativeScope scope = observer.b;
                // A null user clears the native user; otherwise four of the user's string fields
                // go to nativeSetUser in the order shown.
                if (user == null) {
                    // getClass only forces a NullPointerException for a null scope, because the
                    // native calls are static.
                    scope.getClass();
                    NativeScope.nativeRemoveUser();
                } else {
                    String userId = user.b_3;
                    String email = user.a;
                    String ipAddress = user.d;
                    String username = user.c_3;
                    scope.getClass();
                    NativeScope.nativeSetUser(userId, email, ipAddress, username);
                }
                return;
        }
    }
}
