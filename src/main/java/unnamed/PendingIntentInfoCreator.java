/*
 * Rebuilds a PendingIntentInfo from a Parcel by reading tagged fields until the end position w.
 * Any field that is not present keeps its default of 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent;
        String str;
        Integer num;
        int w = kzr.w(parcel);
        int i = 0;
        int i2 = 0;
        PendingIntent pendingIntent2 = null;
        String str2 = null;
        Integer num2 = null;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of each header int for choosing the case.
            // Cases 1 to 5 fill the five constructor arguments, and any other value goes to the
            // default branch.
            switch ((char) readInt) {
                case 1:
                    i = kzr.q(parcel, readInt);
                    break;
                case 2:
                    i2 = kzr.q(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = kzr.e(parcel, readInt, PendingIntent.CREATOR);
                    pendingIntent2 = pendingIntent;
                    break;
                case 4:
                    str = kzr.f(parcel, readInt);
                    str2 = str;
                    break;
                case 5:
                    num = kzr.r(parcel, readInt);
                    num2 = num;
                    break;
                default:
                    kzr.v(parcel, readInt);
                    break;
            }
        }
        kzr.k(parcel, w);
        return new PendingIntentInfo(i, i2, pendingIntent2, str2, num2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array so callers receive a PendingIntentInfo[] of length i, as Parcelable.Creator
        // requires.
        return new PendingIntentInfo[i];
    }
}
