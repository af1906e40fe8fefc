/*
 * Auth API task that signs a user in with an email and password. runRequest binds a
 * TaskResultCallback to this task and the TaskCompletionSource, then passes the credentials,
 * tenantId, languageCode and apiKeyHolder to signInWithPassword. handleSuccess builds the user
 * from firebaseApp and userData and hands it, with sessionResult, to the listener before setting
 * the wrapped user as the result.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class EmailPasswordSignInTask extends AuthApiTask<ScreenStateSource, AuthFailureListener> {
    public final String email;
    public final String password;
    public final String tenantId;
    public final String languageCode;

    public EmailPasswordSignInTask(String email, String password, String tenantId, String languageCode) {
        super(2);
        // Only email and password are checked; tenantId and languageCode may be null.
        ArgumentChecks.checkNotEmpty(email, "email cannot be null or empty");
        ArgumentChecks.checkNotEmpty(password, "password cannot be null or empty");
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
        this.languageCode = languageCode;
    }

    @Override // unnamed.AuthApiTask
    public final void runRequest(TaskCompletionSource taskCompletionSource, AuthRequester authRequester) {
        this.resultCallback = new TaskResultCallback<>(this, taskCompletionSource);
        authRequester.signInWithPassword(this.email, this.password, this.tenantId, this.languageCode, this.apiKeyHolder);
    }

    @Override // unnamed.AuthApiTask
    public final void handleSuccess() {
        FirebaseUserInfo userInfo = UserConverter.toFirebaseUser(this.firebaseApp, this.userData);
        ((AuthFailureListener) this.ignoredHolder).onSuccess(this.sessionResult, userInfo);
        setResult(new ResultWrapper(userInfo));
    }

    @Override
    public final String getMethodName() {
        return "signInWithEmailAndPassword";
    }
}
