/*
 * Rebuilds an ActivityRef from a parcel laid out as header-tagged fields. After validating the
 * object header, it reads fields until the end position and dispatches on each field's header.
 * Field 1 is an int code, field 2 a string name and field 3 an Intent; other fields are skipped,
 * and fields that are absent leave code at 0 and name or intent at null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        String name = null;
        int code = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits as the field id, so 0x00040002 and
            // 0x00000002 both select field 2.
            switch ((char) header) {
                case 1:
                    code = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    name = ParcelUtils.createString(parcel, header);
                    break;
                case 3:
                    intent = ParcelUtils.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the end position returned by the header check.
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ActivityRef(code, name, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; its elements start as null.
        return new ActivityRef[i];
    }
}
