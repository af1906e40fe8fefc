/*
 * v writes the list as typed Parcelables into a parcel from V and sends it through X; the
 * constructor passes the binder and string to os10.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TypedListBinderProxy extends os10 implements km20 {
    @Override
    public final void v(List list) throws RemoteException {
        Parcel parcel = V();
        parcel.writeTypedList(list);
        X(parcel);
    }

    public TypedListBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
