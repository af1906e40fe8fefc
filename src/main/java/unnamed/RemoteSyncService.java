/*
 * A Binder interface with one call carrying a sync request and a callback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteSyncService extends IInterface {

    void syncData(SyncRequest request, SyncCallback callback) throws RemoteException;

}
