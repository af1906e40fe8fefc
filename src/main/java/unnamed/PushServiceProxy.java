/*
 * A Binder client proxy that sends a push payload and a listener binder to a remote service in one
 * transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PushServiceProxy implements PushInvoker {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendRequest(PushPayload payload, cn.jpush.android.g.b listener) throws RemoteException {
        // The parcel is written in this order: the interface token, a 1 marking the payload as
        // present, the payload itself, and then the listener binder. The receiving side has to
        // read in the same order.
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            data.writeInt(1);
            payload.writeToParcel(data, 0);
            data.writeStrongBinder(listener.asBinder());
            // One-way call; the result of a failed transaction is ignored.
            if (!this.remote.transact(2, data, null, 1)) {
                int code = PushInvokeStub.code;
            }
        } finally {
            // The parcel is recycled even when transact throws.
            data.recycle();
        }
    }
}
