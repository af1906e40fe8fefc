/*
 * Describes a Binder interface for reading a device identifier and a tracking-limited flag from
 * another process. Proxy2 forwards each call over its remote IBinder. It writes the interface
 * token, makes the transaction, rethrows any remote exception, reads the reply and recycles both
 * parcels in finally.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
   String getDeviceId() throws RemoteException;

   boolean isTrackingLimited() throws RemoteException;

   public abstract static class Stub extends Binder implements DeviceIdService {
      public static final int DESCRIPTOR_FLAGS = 0;

      public static final class Proxy2 implements DeviceIdService {
         /**
          * Must be set before any call, because each method dereferences it directly.
          */
         public IBinder remote;

         @Override
         public final String getDeviceId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
               // Code 1 with flag 0 makes a two-way call that blocks until the reply parcel is
               // filled. The code must match what the remote side expects.
               this.remote.transact(1, data, reply, 0);
               reply.readException();
               return reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final boolean isTrackingLimited() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
               this.remote.transact(3, data, reply, 0);
               reply.readException();
               // Uses transaction code 3, and any nonzero int reads as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
