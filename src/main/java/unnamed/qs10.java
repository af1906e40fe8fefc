package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class qs10 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = kzr.w(parcel);
        double first = 0.0;
        double second = 0.0;
        // Field 1 holds the first value, field 2 the second; other fields are skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    kzr.v(parcel, header);
                    continue;
                }
                second = kzr.n(parcel, header);
                continue;
            }
            first = kzr.n(parcel, header);
        }
        kzr.k(parcel, end);
        return new rm10(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new rm10[size];
    }
}
