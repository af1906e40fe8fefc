/*
 * Handles one parcel transaction code, 2, by reading a Status and a byte array from data and
 * settling the TaskCompletionSource owned by the gc30 subclass; any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class fg30 extends us10 {
    @Override
    public final boolean a(int code, Parcel data, Parcel reply) throws RemoteException {
        // Transaction 2 carries a status followed by a serialized result.
        if (code == 2) {
            Status status = (Status) bt10.a(data, Status.CREATOR);
            byte[] rawData = data.createByteArray();
            bt10.d(data);
            TaskCompletionSource tcs = ((gc30) this).a;
            // rawData is parsed with jx30.z only when status.j() is true; otherwise w2w.b receives
            // a null result.
            if (status.j()) {
                jx30 result;
                try {
                    m410 registry = m410.b;
                    int marker = c310.a;
                    result = jx30.z(rawData, m410.c);
                } catch (k610 e) {
                    tcs.setException(e);
                    return true;
                }
                w2w.b(status, result, tcs);
            } else {
                w2w.b(status, null, tcs);
            }
            return true;
        }
        return false;
    }

    public fg30(String descriptor) {
        super(descriptor);
    }
}
