/*
 * Client-side Binder proxy for the Google Play services measurement service interface. Each method
 * writes its arguments into a new request parcel in a fixed order and sends it under a numeric
 * transaction code. Methods with a result read the reply parcel and then recycle it. The write
 * order and codes form the contract with the remote implementation, so reordering writes or
 * changing a code breaks the call. Methods with no result go through transactAndRead and read
 * nothing back themselves.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxy2 implements AnalyticsService {
    @Override
    public final BundleParcelable getAppInstanceId(qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        Parcel transact = transact(newRequestParcel, 21);
        BundleParcelable bundleParcelable = (BundleParcelable) ParcelHelper.readParcelable(transact, BundleParcelable.CREATOR);
        transact.recycle();
        return bundleParcelable;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        Parcel transact = transact(newRequestParcel, 16);
        ArrayList createTypedArrayList = transact.createTypedArrayList(EventParamsParcel.CREATOR);
        transact.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] fetchConfig(String str, Callback4 callback4) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, callback4);
        newRequestParcel.writeString(str);
        Parcel transact = transact(newRequestParcel, 9);
        byte[] createByteArray = transact.createByteArray();
        transact.recycle();
        return createByteArray;
    }

    @Override
    public final List getUserProperties(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(null);
        newRequestParcel.writeString(str2);
        newRequestParcel.writeString(str3);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The boolean travels as an int, 1 for true and 0 for false.
        newRequestParcel.writeInt(z ? 1 : 0);
        Parcel transact = transact(newRequestParcel, 15);
        // Under code 15 the reply is read as a list of UserAttributeParcel.
        ArrayList createTypedArrayList = transact.createTypedArrayList(UserAttributeParcel.CREATOR);
        transact.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserPropertiesByOrigin(String str, String str2, String str3) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(null);
        newRequestParcel.writeString(str2);
        newRequestParcel.writeString(str3);
        Parcel transact = transact(newRequestParcel, 17);
        ArrayList createTypedArrayList = transact.createTypedArrayList(EventParamsParcel.CREATOR);
        transact.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserPropertiesForApp(String str, String str2, boolean z, qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        ClassLoader classLoader = ParcelHelper.classLoader;
        newRequestParcel.writeInt(z ? 1 : 0);
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        Parcel transact = transact(newRequestParcel, 14);
        ArrayList createTypedArrayList = transact.createTypedArrayList(UserAttributeParcel.CREATOR);
        transact.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void initialize(qd40 objectWrapper, IntListParcelable intListParcelable, ResultService resultService) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        ParcelHelper.writeParcelable(newRequestParcel, intListParcelable);
        ParcelHelper.writeInterface(newRequestParcel, resultService);
        transactAndRead(newRequestParcel, 29);
    }

    @Override
    public final void logDiagnosticEvent(qd40 objectWrapper, Bundle bundle, ItemListCallback itemListCallback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        ParcelHelper.writeParcelable(newRequestParcel, bundle);
        ParcelHelper.writeInterface(newRequestParcel, itemListCallback);
        transactAndRead(newRequestParcel, 31);
    }

    @Override
    public final void onActivityPaused(qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 20);
    }

    @Override
    public final void onActivityStarted(qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 25);
    }

    @Override
    public final void onActivityStopped(qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 26);
    }

    @Override
    public final void onAppBackground(qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 6);
    }

    @Override
    public final void onDeviceReady(qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 18);
    }

    @Override
    public final void recordEvent(String str, String str2, long j, String str3) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeLong(j);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        newRequestParcel.writeString(str3);
        transactAndRead(newRequestParcel, 10);
    }

    @Override
    public final void resetAnalyticsData(qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 27);
    }

    @Override
    public final void setDefaultParameters(Bundle bundle, qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, bundle);
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 19);
    }

    @Override
    public final void setSessionTimeout(UserAttributeParcel userAttributeParcel, qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, userAttributeParcel);
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 2);
    }

    @Override
    public final void setUserId(qd40 objectWrapper, UserIdParcel userIdParcel) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        ParcelHelper.writeParcelable(newRequestParcel, userIdParcel);
        transactAndRead(newRequestParcel, 30);
    }

    @Override
    public final void registerListener(Callback4 callback4, qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, callback4);
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 1);
    }

    @Override
    public final void flushAnalytics(qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 4);
    }

    @Override
    public final void setDefaultEventParameters(EventParamsParcel eventParamsParcel, qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, eventParamsParcel);
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        transactAndRead(newRequestParcel, 12);
    }

    @Override
    public final String getCurrentScreenName(qd40 objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, objectWrapper);
        Parcel transact = transact(newRequestParcel, 11);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    /**
     * Hands the remote binder and the interface descriptor string to the base class.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }
}
