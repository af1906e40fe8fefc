/*
 * Binder interface with one callback that receives a list and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ItemListCallback extends IInterface {
    void onItemsReceived(List list) throws RemoteException;
}
