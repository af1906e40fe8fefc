/*
 * Rebuilds a record from a parcel written as tagged fields, reading a key, a value and an integer
 * type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProtocolDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int x = ParcelUtils.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < x) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the field header name the field: 2 is the key, 3 the value
            // and 4 the type. Any other id is skipped, so unknown fields are tolerated.
            char c = (char) readInt;
            if (c == 2) {
                str2 = ParcelUtils.createString(parcel, readInt);
            } else if (c == 3) {
                str = ParcelUtils.createString(parcel, readInt);
            } else if (c != 4) {
                ParcelUtils.skipUnknownField(parcel, readInt);
            } else {
                i = ParcelUtils.readInt(parcel, readInt);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, x);
        // Fields absent from the parcel stay null, or zero for the type.
        ParcelableRecord record = new ParcelableRecord(0);
        record.key = str2;
        record.value = str;
        record.type = i;
        return record;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableRecord[i];
    }
}
