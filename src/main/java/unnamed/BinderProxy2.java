/*
 * Client-side wrapper over an IBinder that builds request parcels tagged with the interface
 * descriptor and sends them. A caller obtains a parcel from newRequestParcel, writes the
 * arguments, then passes it to one of the three send methods, and each of them recycles the
 * request parcel. transactAndRead discards the reply. transactOneway sends without a reply.
 * transact hands the reply back, and the caller must read and recycle it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy2 implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public BinderProxy2(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
        this.descriptor = descriptor;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        // The interface token goes first because the receiving side checks it before it reads any
        // arguments.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final void transactAndRead(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            try {
                this.binder.transact(i, parcel, obtain, 0);
                // readException rethrows any exception that the remote side wrote into the reply.
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    public final void transactOneway(Parcel parcel) throws RemoteException {
        try {
            // Always uses transaction code 2 with flag 1 (one-way), so no reply parcel is passed
            // and the call does not wait for the remote side.
            this.binder.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            try {
                this.binder.transact(i, parcel, obtain, 0);
                obtain.readException();
            } catch (RuntimeException e) {
                // On failure the reply is recycled here because the caller never receives it,
                // while on success the caller owns the reply.
                obtain.recycle();
                throw e;
            }
        } finally {
            parcel.recycle();
        }
        return obtain;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
