/*
 * Reads a TokenBinding back from a Parcel. The block end is read first, then each field header is
 * examined until that end: field 2 becomes the first string, field 3 the second, and others are
 * skipped. Absent fields stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator3 implements Parcelable.Creator {

    public StringPairCreator3() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        String first = null;
        String second = first;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id.
            switch (((char) header)) {
                case 2: {
                    first = SafeParcelReader.f(parcel, header);
                    break;
                }
                case 3: {
                    second = SafeParcelReader.f(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.v(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.k(parcel, end);
        return new TokenBinding(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenBinding[size];
    }
}
