/*
 * Binder callback interface delivering a Status together with either Extras or a MessageLite2
 * payload; each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusResultCallbacks extends IInterface {
    void onStatusResult(Status status, Extras extras) throws RemoteException;

    void onDataResult(Status status, MessageLite2 messageLite) throws RemoteException;
}
