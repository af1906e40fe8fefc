/*
 * Binder interface with one callback, onResult, that may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultService extends IInterface {
    void onResult(ResultData result) throws RemoteException;
}
