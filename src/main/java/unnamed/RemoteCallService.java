/*
 * Binder interface with one call that turns a request and string parcel into a RemoteSession,
 * failing with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallService extends IInterface {
    RemoteSession requestSession(RemoteRequest request, StringParcelable parcel) throws RemoteException;
}
