/*
 * Binder interface for requesting a remote session, given request parameters and a callback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteSessionService extends IInterface {
    RemoteSession requestSession(SessionRequest params, SessionCallback callback) throws RemoteException;
}
