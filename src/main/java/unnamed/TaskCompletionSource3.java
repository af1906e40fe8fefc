/*
 * Abstract base for an asynchronous operation. A subclass implements execute and gets its inputs
 * through the public fields. It reports the outcome through setResult or setFailure, and each of
 * these sets resultSet and passes the outcome to callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public abstract class TaskCompletionSource3<ResultT, CallbackT> implements TaskExecutor2<ResultT> {
    public AppInstance firebaseApp;
    public UserAccount userAccount;
    public CredentialData credential;
    public UserProfileUpdater profileUpdater;
    /**
     * Must be assigned before setResult or setFailure runs, because both call it directly.
     */
    public ResultCallback callback;
    public AuthenticatedParcelable authResult;
    public StatusCallback statusCallback;
    public ItemRecord itemRecord;
    public ResponseData response;
    public ResponseExtras responseExtras;
    public boolean resultSet;
    public final CallbackDispatcher dispatcher = new CallbackDispatcher(this);
    public final int operationType;

    public TaskCompletionSource3(int i) {
        new ArrayList<>();
        this.operationType = i;
    }

    public final void setFailure(Status status) {
        this.resultSet = true;
        // A failure sends a null result together with the status, while setResult sends the value
        // with a null status.
        this.callback.onResult(null, status);
    }

    public abstract void execute();

    public final void setResult(ResultT obj) {
        this.resultSet = true;
        this.callback.onResult(obj, null);
    }

    public final void setFirebaseApp(AppInstance appInstance) {
        // The null check runs before the assignment, so a rejected instance never replaces the
        // current one.
        Preconditions5.checkNotNull(appInstance, "firebaseApp cannot be null");
        this.firebaseApp = appInstance;
    }
}
