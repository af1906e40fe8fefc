/*
 * Rebuilds a BooleanValue from a parcel block. Field 1 supplies the boolean and other fields are
 * skipped; a block without field 1 yields false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBooleanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean value = false;
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, so a header of 0x00040001 still
            // counts as field 1.
            switch ((char) header) {
                case 1: {
                    value = ParcelUtils.readBoolean(parcel, header);
                    continue;
                }
            }
            ParcelUtils.skipUnknownField(parcel, header);
        }
        ParcelUtils.skipToEnd(parcel, end);
        return new BooleanValue(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BooleanValue[size];
    }
}
