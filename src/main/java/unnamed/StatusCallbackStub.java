/*
 * Binder stub that decodes incoming transactions by code and passes the results to the
 * StatusResultCallbacks methods. Code 1 carries a Status and a FlagCountParcelable for
 * onStatusResult, and code 2 carries a Status and a ResultInfo for onDataResult; both return true.
 * Codes 3 and 4 report through UnsupportedCallback and return false, as does any other code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends BinderStub implements StatusResultCallbacks {
    public StatusCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 2) {
            // Values are read in the order the sender wrote them, and finishReading is called
            // before the callback, so reading is done before any handler code runs.
            Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
            ResultInfo resultInfo = (ResultInfo) ParcelReader.readParcelable(data, ResultInfo.CREATOR);
            ParcelReader.finishReading(data);
            onDataResult(status, resultInfo);
            return true;
        }
        // Codes 3 and 4 are read but not handled by this stub.
        if (code == 4) {
            // The payload is still read to its end, even though the values are dropped.
            ParcelReader.readParcelable(data, Status.CREATOR);
            ParcelReader.finishReading(data);
            UnsupportedCallback.report();
            return false;
        }
        if (code == 3) {
            ParcelReader.readParcelable(data, Status.CREATOR);
            ParcelReader.readParcelable(data, ProgressInfo.CREATOR);
            ParcelReader.finishReading(data);
            UnsupportedCallback.report();
            return false;
        }
        // Unknown codes return false without reading from data.
        if (code != 1) {
            return false;
        }
        Status status2 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
        FlagCountParcelable flagCountParcelable = (FlagCountParcelable) ParcelReader.readParcelable(data, FlagCountParcelable.CREATOR);
        ParcelReader.finishReading(data);
        onStatusResult(status2, flagCountParcelable);
        return true;
    }
}
