/*
 * Client-side IInterface wrapper that keeps a binder and a descriptor string and sends parcels
 * over that binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinderProxy implements IInterface {
  public final IBinder binder;
  public final String descriptor;

  public RemoteBinderProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }

  public final void transactAndRecycle(Parcel parcel, int i) throws RemoteException {
    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not wait. The
    // finally block recycles the parcel even when transact throws, so callers must not reuse it.
    try {
      this.binder.transact(i, parcel, null, 1);
    } finally {
      parcel.recycle();
    }
  }
}
