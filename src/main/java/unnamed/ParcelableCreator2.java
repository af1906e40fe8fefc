/*
 * Rebuilds a bh40 from a parcel. It loops over field headers up to the end position from kzr.w,
 * reads fields tagged 2 and 3 as strings into a and b, and passes any other tag to kzr.v.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        int end = kzr.w(parcel);
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, while kzr
            // receives the whole header.
            char c = (char) i;
            if (c == 2) {
                str = kzr.f(parcel, i);
            } else if (c != 3) {
                kzr.v(parcel, i);
            } else {
                str2 = kzr.f(parcel, i);
            }
        }
        kzr.k(parcel, end);
        bh40 result = new bh40(0);
        result.a = str;
        result.b = str2;
        return result;
    }

    @Override
    public final Object[] newArray(int i) {
        return new bh40[i];
    }
}
