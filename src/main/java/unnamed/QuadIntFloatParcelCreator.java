/*
 * Rebuilds a QuadIntFloatParcel from a parcel laid out as a header followed by tagged fields. Ids
 * 2 to 5 fill the four ints in order, id 6 fills the float, and other ids are skipped, so a field
 * missing from the parcel stays 0 or 0.0f.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuadIntFloatParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        float f = 0.0f;
        // Reading stops at the end offset that validateHeader returned, and ensureAtEnd then gets
        // that same offset.
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The char cast keeps only the low 16 bits of the tag as the field id; for example a
            // tag of 0x00080003 selects case 3.
            switch ((char) field) {
                case 2:
                    i = ParcelReader.readInt(parcel, field);
                    break;
                case 3:
                    i2 = ParcelReader.readInt(parcel, field);
                    break;
                case 4:
                    i3 = ParcelReader.readInt(parcel, field);
                    break;
                case 5:
                    i4 = ParcelReader.readInt(parcel, field);
                    break;
                case 6:
                    f = ParcelReader.readFloat(parcel, field);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new QuadIntFloatParcel(i, i2, i3, i4, f);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null, as Parcelable.Creator.newArray expects.
        return new QuadIntFloatParcel[size];
    }
}
