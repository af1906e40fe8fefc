/*
 * A Parcelable creator that rebuilds a u240 from a parcel. It reads field 1 as a typed list of
 * b240 entries and skips every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListHolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel inParcel) {
        // Stays null when the parcel holds no field 1.
        ArrayList list = null;
        int end = kzr.w(inParcel);
        while (inParcel.dataPosition() < end) {
            int header = inParcel.readInt();
            // The low 16 bits of the header give the field id, and the whole header is passed on
            // for skipping or reading.
            char fieldId = (char) header;
            if (fieldId != 1) {
                kzr.v(inParcel, header);
            } else {
                list = kzr.j(
                        inParcel,
                        header,
                        b240.CREATOR
                );
            }
        }
        kzr.k(inParcel, end);
        return new u240(list);
    }

    @Override
    public Object[] newArray(int payload) {
        return new u240[payload];
    }
}
