/*
 * Marshals two calls into Parcels and sends them over an IBinder under a fixed interface
 * descriptor. Each method starts from newRequestParcel and writes its arguments in the order the
 * remote side reads them. logEvent sends transaction code 1 and getSessionId sends code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for the IEventHandlerProxy interface.
 */
public final class EventHandlerProxy extends BinderProxy2 implements AppConfig2 {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final void logEvent(String event, String params, Bundle paramsBundle, long timestamp) throws RemoteException {
        Parcel parcel = newRequestParcel();
        parcel.writeString(event);
        parcel.writeString(params);
        // The bundle goes through ParcelHelper between the two strings and the timestamp, so
        // moving it would shift every later field.
        ParcelHelper.parcelBundle(parcel, paramsBundle);
        parcel.writeLong(timestamp);
        transactAndRead(parcel, 1);
    }

    @Override
    public final int getSessionId() throws RemoteException {
        // The int must be read before the reply parcel is recycled.
        Parcel parcel = transact(newRequestParcel(), 2);
        int sessionId = parcel.readInt();
        parcel.recycle();
        return sessionId;
    }
}
