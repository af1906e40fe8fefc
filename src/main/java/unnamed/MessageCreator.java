/*
 * Reads a Message2 from a parcel by passing every int read to kzr.v until the data position
 * reaches kzr.w's result, then returns an empty Message2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int num = kzr.w(parcel);
        while (parcel.dataPosition() < num) {
            kzr.v(parcel, parcel.readInt());
        }
        kzr.k(parcel, num);
        return new Message2();
    }

    @Override
    public final Object[] newArray(int i) {
        return new Message2[i];
    }
}
