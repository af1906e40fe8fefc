/*
 * Links a phone credential through the auth service and completes a Task with the resulting user.
 * dispatch sends the request under the current token. deliverResult later turns the response into
 * a FirebaseUser, reports it to the listener, then sets the task result.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * linkPhoneAuthCredential operation.
 */
public final class LinkPhoneAuthOperation extends TaskCompletionSource3<LinkResult, AuthFailureListener> {
    public final PhoneCredential credential;

    public LinkPhoneAuthOperation(PhoneCredential credential) {
        super(2);
        Preconditions5.checkNotNull(credential, "credential cannot be null");
        this.credential = credential;
    }

    @Override
    public final String operationName() {
        return "linkPhoneAuthCredential";
    }

    /**
     * Wraps this operation and the source as the callback first. It then checks that the token is
     * non-empty and callbackHandler is non-null before asking the account provider to run a
     * LinkCredentialTask under that token.
     */
    @Override
    public final void dispatch(TaskCompletionSource source, AuthServiceWrapper service) {
        callback = new ResultCallbackAdapter<>(this, source);

        String token = dispatcher.getToken();

        CredentialRequest request = CredentialConverter.toRequest(credential);
        Preconditions5.checkNotEmpty(token);
        service.getClass();
        CallbackHandler handler = this.callbackHandler;
        Preconditions5.requireNonNull(handler);
        Preconditions5.checkNotEmpty(token);
        AccountProvider accountProvider = service.accountProvider;
        ServiceCallback serviceCallback = new ServiceCallback(handler, AuthServiceWrapper.logger);
        accountProvider.getClass();
        Preconditions5.checkNotEmpty(token);
        accountProvider.execute(token, new LinkCredentialTask(accountProvider, request, serviceCallback));
    }

    /**
     * The listener receives the token response and the user before setResult completes the task.
     */
    @Override
    public final void deliverResult() {
        FirebaseUser firebaseUser = UserConverter.toFirebaseUser(firebaseApp, userResponse);
        ((AuthFailureListener) ignoredHolder).onResult(tokenResponse, firebaseUser);
        setResult(new UserResult(firebaseUser));
    }
}
