/*
 * Client-side Binder proxy for the advertising ID service. Each call writes the interface token
 * into a fresh Parcel and passes it to the superclass method a with a transaction code, 1 or 2,
 * then reads one value from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends ty00 implements ye20 {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String zzc() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Code 1 answers with a string read as the first reply value; the reply is recycled only
        // after reading it.
        Parcel reply = a(data, 1);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean zze() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int marker = zw10.a;
        // Boolean argument written as 1 (true).
        data.writeInt(1);
        Parcel reply = a(data, 2);
        // Any nonzero int in the reply reads as true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
