/*
 * Rebuilds an AccountAccessRequest from a Parcel by reading tagged fields up to the end offset
 * returned by the object header, then checks that reading stopped exactly at that offset.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class CwzCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelUtils.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: zero, false and null.
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        IBinder iBinderP = null;
        PendingIntentInfo pendingIntentInfoE = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which are the field id; for
            // example, id 3 selects the PendingIntentInfo field.
            switch ((char) header) {
                case 1:
                    i = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    iBinderP = ParcelUtils.readIBinder(parcel, header);
                    break;
                case 3:
                    pendingIntentInfoE = ParcelUtils.createParcelable(parcel, header, PendingIntentInfo.CREATOR);
                    break;
                case 4:
                    z = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 5:
                    z2 = ParcelUtils.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel that carries extra fields still
                    // decodes.
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, validateObjectHeader);
        return new AccountAccessRequest(i, iBinderP, pendingIntentInfoE, z, z2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountAccessRequest[size];
    }
}
