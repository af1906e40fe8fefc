/*
 * Rebuilds FlagText.Value objects from a parcel by reading tagged fields until the end offset
 * given by the object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagTextParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int iValidateObjectHeader = ParcelUtils.validateObjectHeader(parcel);
        boolean z = false;
        while (parcel.dataPosition() < iValidateObjectHeader) {
            int i = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the field id: 1 is the
            // boolean, 2 the string, and any other id is skipped.
            char c = (char) i;
            if (c == 1) {
                z = ParcelUtils.readBoolean(parcel, i);
            } else if (c != 2) {
                ParcelUtils.skipUnknownField(parcel, i);
            } else {
                str = ParcelUtils.createString(parcel, i);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, iValidateObjectHeader);
        // Fields absent from the parcel leave the defaults false and null.
        return new FlagText.Value(z, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new FlagText.Value[i];
    }
}
