/*
 * Rebuilds a d150 from a Parcel holding two optional string fields. It reads field headers until
 * the end offset given by ParcelUtils.w, filling the strings for ids 1 and 2 and skipping other
 * ids. It then passes that end offset to ParcelUtils.k.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.w(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char c = (char) readInt;
            if (c == 1) {
                first = ParcelUtils.f(parcel, readInt);
            } else if (c != 2) {
                ParcelUtils.v(parcel, readInt);
            } else {
                second = ParcelUtils.f(parcel, readInt);
            }
        }
        ParcelUtils.k(parcel, end);
        return new d150(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new d150[i];
    }
}
