/*
 * Reports every status it receives to the wrapped task source as a failure, without checking the
 * status code.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusCallback2 extends StatusCallbackBase {
    public final TaskSource delegate;

    public StatusCallback2(TaskSource source) {
        this.delegate = source;
    }

    @Override
    public final void onStatus(Status status) throws RemoteException {
        delegate.fail(status);
    }
}
