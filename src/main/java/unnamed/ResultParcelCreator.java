/*
 * Rebuilds a ParcelItem from a Parcel by reading tagged fields while the position is below the
 * limit returned by kzr.w, then passes that limit to kzr.k.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int beginHeader = kzr.w(parcel);
        // Fields that never appear keep these defaults: null for both texts and the message, and 0
        // for the value.
        String firstText = null;
        String secondText = null;
        Message2 message = null;
        long value = 0;
        while (parcel.dataPosition() < beginHeader) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int, which the char cast keeps; for
            // example, a header of 65539 gives id 3. Ids 1 and 2 fill the texts, 3 fills the long,
            // 4 fills the Message2 through its CREATOR, and other ids go to kzr.v.
            char c = (char) readInt;
            if (c == 1) {
                firstText = kzr.f(parcel, readInt);
            } else if (c == 2) {
                secondText = kzr.f(parcel, readInt);
            } else if (c == 3) {
                value = kzr.s(parcel, readInt);
            } else if (c != 4) {
                kzr.v(parcel, readInt);
            } else {
                message = kzr.e(parcel, readInt, Message2.CREATOR);
            }
        }
        kzr.k(parcel, beginHeader);
        return new ParcelItem(firstText, secondText, value, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelItem[size];
    }
}
