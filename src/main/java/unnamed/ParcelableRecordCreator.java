/*
 * Parcelable creator that rebuilds a RecordParcel from tagged fields in a Parcel; any field absent
 * from the parcel stays null, zero or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // kzr.w gives end, the data position the read loop runs up to.
        int end = kzr.w(parcel);
        String firstString = null;
        String secondString = null;
        RecordEntry entry = null;
        String thirdString = null;
        Callback4 firstCallback = null;
        Callback4 secondCallback = null;
        Callback4 thirdCallback = null;
        long firstLong = 0;
        long secondLong = 0;
        long thirdLong = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so a header of
            // 0x00080005 selects id 5 and fills firstLong.
            switch ((char) header) {
                case 2:
                    firstString = kzr.f(parcel, header);
                    break;
                case 3:
                    secondString = kzr.f(parcel, header);
                    break;
                case 4:
                    entry = kzr.e(parcel, header, RecordEntry.CREATOR);
                    break;
                case 5:
                    firstLong = kzr.s(parcel, header);
                    break;
                case 6:
                    flag = kzr.l(parcel, header);
                    break;
                case 7:
                    thirdString = kzr.f(parcel, header);
                    break;
                case 8:
                    firstCallback = kzr.e(parcel, header, Callback4.CREATOR);
                    break;
                case 9:
                    secondLong = kzr.s(parcel, header);
                    break;
                case 10:
                    secondCallback = kzr.e(parcel, header, Callback4.CREATOR);
                    break;
                case 11:
                    thirdLong = kzr.s(parcel, header);
                    break;
                case 12:
                    thirdCallback = kzr.e(parcel, header, Callback4.CREATOR);
                    break;
                // Ids with no case are passed to kzr.v.
                default:
                    kzr.v(parcel, header);
                    break;
            }
        }
        kzr.k(parcel, end);
        // Constructor arguments follow ascending field id from 2 to 12; a field that appears twice
        // keeps the last value read.
        return new RecordParcel(firstString, secondString, entry, firstLong, flag, thirdString, firstCallback, secondLong, secondCallback, thirdLong, thirdCallback);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Entries start null, and size must not be negative.
        return new RecordParcel[size];
    }
}
