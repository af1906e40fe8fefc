/*
 * Sends a sign-in-link request as a task-backed call. execute attaches a ResultListener bound to
 * the given TaskCompletionSource, then dispatches the request with this call's feature through the
 * client. handleResult turns the stored response into a user, passes it with emailHolder to the
 * listener held in ignoredHolder, and then completes with a SuccessResult.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SendSignInLinkCall extends TaskCompletionSource3<ScreenStateSource, AuthFailureListener> {
    public final SignInLinkRequest request;

    public SendSignInLinkCall(AuthHandle authHandle, String str) {
        super(2);
        this.request = new SignInLinkRequest(authHandle, null, str);
    }

    @Override
    public final void execute(TaskCompletionSource taskCompletionSource, ServiceClient client) {
        this.listener = new ResultListener<>(this, taskCompletionSource);
        client.dispatch(this.request, this.feature);
    }

    @Override
    public final void handleResult() {
        x310 firebaseUser = UserConverter.toFirebaseUser(this.firebaseApp, this.response);
        ((AuthFailureListener) this.ignoredHolder).onUserReady(this.emailHolder, firebaseUser);
        setResult(new SuccessResult(firebaseUser));
    }

    @Override
    public final String getMethodName() {
        return "sendSignInLinkToEmail";
    }
}
