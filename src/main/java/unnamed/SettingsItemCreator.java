/*
 * Parcelable.Creator that rebuilds a pc30 from a parcel. It gets an end position from kzr.w and
 * loops over field headers until the data position reaches it. Each header's id picks one of five
 * strings or two y530 values; after kzr.k checks the end, the values are copied into a new pc30.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = kzr.w(parcel);
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        y530 settings = null;
        y530 settings2 = null;
        // Fields absent from the parcel stay null in the result.
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id. For example,
            // a header whose low 16 bits are 3 fills string3, while the full int is still passed
            // to the reader.
            switch ((char) i) {
                case 2:
                    string2 = kzr.f(parcel, i);
                    break;
                case 3:
                    string3 = kzr.f(parcel, i);
                    break;
                case 4:
                    string4 = kzr.f(parcel, i);
                    break;
                case 5:
                    string5 = kzr.f(parcel, i);
                    break;
                case 6:
                    string6 = kzr.f(parcel, i);
                    break;
                case 7:
                    settings = kzr.e(parcel, i, y530.CREATOR);
                    break;
                case 8:
                    settings2 = kzr.e(parcel, i, y530.CREATOR);
                    break;
                default:
                    // Ids outside 2 to 8 are passed to kzr.v instead of being stored.
                    kzr.v(parcel, i);
                    break;
            }
        }
        kzr.k(parcel, end);
        pc30 item = new pc30(0);
        item.a = string2;
        item.b = string3;
        item.c = string4;
        item.d = string5;
        item.e = string6;
        item.f = settings;
        item.g = settings2;
        return item;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null entries.
        return new pc30[i];
    }
}
