/*
 * Rebuilds a WebSignInCredential from a Parcel written as tagged fields. Each field starts with an
 * int whose low 16 bits give its id. Ids 1, 2, 3, 5, 6 and 7 are strings and id 4 is a nested
 * CredentialDetails, and all of them are passed to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringFieldsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value marks where this object's data ends, and the loop stops there.
        int w = ParcelUtils.validateObjectHeader(parcel);
        CredentialDetails details4 = null;
        String text1 = null;
        String text2 = null;
        String text3 = null;
        String text5 = null;
        String text6 = null;
        String text7 = null;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits. For example, 0x00100004 becomes 4 and is
            // read as CredentialDetails.
            switch ((char) readInt) {
                case 1:
                    text1 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 2:
                    text2 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 3:
                    text3 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 4:
                    // The nested value is built through CredentialDetails.CREATOR.
                    details4 = ParcelUtils.readParcelable(parcel, readInt, CredentialDetails.CREATOR);
                    break;
                case 5:
                    text5 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 6:
                    text6 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 7:
                    text7 = ParcelUtils.readString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped, and a missing field leaves its slot null.
                    ParcelUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading ended exactly at the end position.
        ParcelUtils.ensureAtEnd(parcel, w);
        return new WebSignInCredential(text1, text2, text3, details4, text5, text6, text7);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WebSignInCredential[i];
    }
}
