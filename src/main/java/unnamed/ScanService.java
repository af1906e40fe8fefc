/*
 * Binder interface with three remote calls, each of which declares RemoteException for failed
 * cross-process calls.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ScanService extends IInterface {
    rd40 requestScan(z440 request) throws RemoteException;
    boolean verifyToken(nl40 token, ulo info) throws RemoteException;
    boolean isReady() throws RemoteException;
}
