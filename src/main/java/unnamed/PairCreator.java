/*
 * Rebuilds a StringPair from a parcel that holds a header-bounded object made of numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object ends; fields are read until that position
        // is reached.
        int iValidateObjectHeader = ParcelUtils.validateObjectHeader(parcel);
        String stringField = null;
        String stringField2 = null;
        while (parcel.dataPosition() < iValidateObjectHeader) {
            int i = parcel.readInt();
            // The low 16 bits of each field header are the field id. Ids 1 and 2 fill the two
            // strings, any other field is skipped, and absent fields stay null.
            switch ((char) i) {
                case 1:
                    stringField = ParcelUtils.readStringField(parcel, i);
                    break;
                case 2:
                    stringField2 = ParcelUtils.readStringField(parcel, i);
                    break;
                default:
                    ParcelUtils.skipField(parcel, i);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position.
        ParcelUtils.ensureAtEnd(parcel, iValidateObjectHeader);
        return new StringPair(stringField, stringField2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }
}
