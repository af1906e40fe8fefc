/*
 * Rebuilds a VersionInfo2 from a parcel written as a run of tagged fields. It reads the object's
 * end position, then reads headers until that position, storing four int fields and one long field
 * by id and skipping ids it does not know. Fields missing from the parcel stay 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableOffsetCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        int first = 0;
        long fifth = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    first = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    second = ParcelUtils.readInt(parcel, header);
                    break;
                case 3:
                    third = ParcelUtils.readInt(parcel, header);
                    break;
                case 4:
                    fourth = ParcelUtils.readInt(parcel, header);
                    break;
                case 5:
                    fifth = ParcelUtils.readLong(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        // Runs after the loop so the final read position can be checked against the recorded end.
        ParcelUtils.checkEnd(parcel, end);
        return new VersionInfo2(first, second, third, fourth, fifth);
    }

    @Override
    public final Object[] newArray(int i) {
        return new VersionInfo2[i];
    }
}
