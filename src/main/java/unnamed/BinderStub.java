/*
 * Binder base class that registers itself as the local interface under a descriptor and routes
 * incoming transactions. Codes in the app range are checked against that descriptor. Higher codes
 * go to Binder's own handling first, and anything still unhandled reaches dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        // Attaching this object lets queryLocalInterface return it directly to callers in the same
        // process.
        attachInterface(this, str);
    }

    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is 0x00FFFFFF, the last app transaction code. For example, code 1 must carry
        // the matching interface token, or enforceInterface throws before dispatch.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return dispatchTransaction(i, parcel, parcel2, i2);
    }
}
