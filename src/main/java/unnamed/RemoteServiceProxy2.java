/*
 * Binder proxy for RemoteService2.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteServiceProxy2 extends BinderProxy2 implements RemoteService2 {
    public RemoteServiceProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }


    @Override
    public final void flushRequest() throws RemoteException {
        // Sends the parcel from newRequestParcel as a one-way transaction, with no other data
        // added. The call returns without waiting for the remote side.
        transactOneway(newRequestParcel());
    }
}
