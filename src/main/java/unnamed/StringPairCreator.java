/*
 * Parcelable.Creator that rebuilds a bo10 from a parcel holding two optional string fields with
 * ids 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // newArray returns a bo10 array of the requested size with all slots null.
        return new bo10[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int N = kzr.w(in);
        String accountName = null;
        String str = null;
        // Fields are read until dataPosition reaches N, the value kzr.w returned.
        while (in.dataPosition() < N) {
            int type = in.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id; ids other
            // than 1 and 2 go to kzr.v.
            switch ((char) type) {
                case 1:
                    accountName = kzr.f(in, type);
                    break;
                case 2:
                    str = kzr.f(in, type);
                    break;
                default:
                    kzr.v(in, type);
                    break;
            }
        }
        kzr.k(in, N);
        // A field that never appears leaves its string null.
        return new bo10(accountName, str);
    }
}
