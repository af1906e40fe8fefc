/*
 * Base class for Binder services. Subclasses override handleTransaction to serve app-defined
 * codes, while onTransact decides which codes must pass the interface-token check first.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder base that checks the interface token before passing calls to handleTransaction.
public class InterfaceStub extends Binder implements IInterface {
    /**
     * By default every code is reported as unhandled, so the caller sees the transaction as
     * unknown.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    /**
     * attachInterface lets queryLocalInterface with this descriptor return this object directly to
     * in-process callers.
     */
    public InterfaceStub(String descriptor) {
        this.attachInterface((IInterface) this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean tx = false;

        if (code > 0xffffff) { // codes above 0x00ffffff are system transactions
            tx = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs, before
            // any subclass code reads data.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // System codes that the base Binder did not handle still fall through to
        // handleTransaction, without the token check.
        if (!tx) {
            tx = this.handleTransaction(code, data, reply);
        }
        return tx;
    }
}
