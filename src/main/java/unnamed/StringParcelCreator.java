/*
 * Rebuilds a ParcelableToken by scanning parcel fields until the position returned by
 * ParcelUtils.w. It keeps the string from the field with id 1 and skips all others.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int w = ParcelUtils.w(parcel);
        String str = null;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The cast to char means only the low 16 bits of each header decide the id; e.g.
            // 0x00080001 counts as id 1. With no field 1 the token gets null, and a repeated field
            // 1 overwrites the earlier value.
            if (((char) readInt) != 1) {
                ParcelUtils.v(parcel, readInt);
            } else {
                str = ParcelUtils.f(parcel, readInt);
            }
        }
        ParcelUtils.k(parcel, w);
        return new ParcelableToken(str);
    }

    public final Object[] newArray(int i) {
        return new ParcelableToken[i];
    }
}
