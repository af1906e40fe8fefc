package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator2 implements Parcelable.Creator {
    public final Object createFromParcel(final Parcel parcel) {
        final int end = kzr.w(parcel);
        String first = null;
        String second = null;
        int number = 0;
        // Reads fields by their id until the end of the object's data.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    kzr.v(parcel, header);
                    break;
                }
                case '\u0003': {
                    number = kzr.q(parcel, header);
                    break;
                }
                case '\u0002': {
                    second = kzr.f(parcel, header);
                    break;
                }
                case '\u0001': {
                    first = kzr.f(parcel, header);
                    break;
                }
            }
        }
        kzr.k(parcel, end);
        return new o150(first, second, number);
    }

    public final Object[] newArray(final int n) {
        return new o150[n];
    }
}
