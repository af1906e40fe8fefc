/*
 * Reads a StringLongIntParcel from safe-parcel data up to the object's end position: field 1 is a
 * string, 2 a long and 3 an int, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringLongIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int w = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        // Any field that is absent keeps its default here: a null string, a long of 0 or an int of
        // 0.
        int i = 0;
        long j = 0;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, w);
        // Constructor arguments follow field ids 1, 2 and 3.
        return new StringLongIntParcel(str, j, i);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array of the requested length, every slot null.
        return new StringLongIntParcel[i];
    }
}
