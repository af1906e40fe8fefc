/*
 * Rebuilds a StringPair from a parcel laid out as a header followed by tagged fields. Fields
 * tagged 1 and 2 fill the first and second strings. Any other tag is skipped until the parcel
 * reaches the end position taken from the header. A field that never appears leaves its string
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the field header choose the field. The full int is passed to
            // the read or skip helper.
            char c = (char) readInt;
            if (c == 1) {
                first = ParcelUtils.readString(parcel, readInt);
            } else if (c != 2) {
                ParcelUtils.skipUnknownField(parcel, readInt);
            } else {
                second = ParcelUtils.readString(parcel, readInt);
            }
        }
        // Called after the loop, once the read position has reached the header's end.
        ParcelUtils.finishHeader(parcel, end);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates a typed StringPair array of the requested length, filled with nulls.
        return new StringPair[i];
    }
}
