/*
 * Rebuilds a ModuleFeature from a Parcel by reading field headers up to the end offset returned by
 * ParcelUtils.validateHeader, then checking that end with ensureAtEnd.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        String current = null;
        // Defaults for fields absent from the parcel: a null string, code 0, value -1 and false.
        long value = -1;
        boolean z = false;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header select the field, e.g. 0x00080003 selects 3, the
            // long. Ids 1 to 4 fill the string, int, long and boolean, and any other id is
            // skipped.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            ParcelUtils.skipField(parcel, readInt);
                        } else {
                            z = ParcelUtils.readBoolean(parcel, readInt);
                        }
                    } else {
                        value = ParcelUtils.readLong(parcel, readInt);
                    }
                } else {
                    code = ParcelUtils.readInt(parcel, readInt);
                }
            } else {
                current = ParcelUtils.readString(parcel, readInt);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ModuleFeature(current, code, value, z);
    }

    @Override
    public Object[] newArray(int n) {
        return new ModuleFeature[n];
    }
}
