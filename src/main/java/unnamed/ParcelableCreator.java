/*
 * Parcelable creator that reads a ParcelPayload from a field list bounded by a header. readHeader
 * returns the end position. Fields are then read until the parcel position reaches that end, and
 * ensureAtEnd is called with it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        long j = 0;
        int iW = ParcelUtils.readHeader(parcel);
        long j2 = 0;
        int i = 0;
        while (true) {
            int iDataPosition = parcel.dataPosition();
            if (iDataPosition >= iW) {
                ParcelUtils.ensureAtEnd(parcel, iW);
                // The constructor takes the int first, then the field-1 long, then the field-3
                // long, which is not the order of the field ids.
                return new ParcelPayload(i, j, j2);
            }
            int i2 = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) i2) {
                // Field 1 fills the first long, field 2 the int and field 3 the second long. A
                // repeated id overwrites the earlier value, and an absent field stays 0.
                case 1:
                    j = ParcelUtils.readLong(parcel, i2);
                    break;
                case 2:
                    i = ParcelUtils.readInt(parcel, i2);
                    break;
                case 3:
                    j2 = ParcelUtils.readLong(parcel, i2);
                    break;
                default:
                    // Unknown ids are skipped by their header, so later fields still parse.
                    ParcelUtils.skipUnknownField(parcel, i2);
                    break;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelPayload[i];
    }
}
