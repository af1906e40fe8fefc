/*
 * Parcelable creator that rebuilds a Shape from a parcel holding a header-tagged object. It reads
 * fields by id until the object's end position, so for an id that appears twice the later value
 * wins, and it builds the Shape only after the loop.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ShapeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so reading stops at this object's last field.
        int end = ParcelUtils.validateObjectHeader(parcel);
        // Fields that never appear keep these defaults: null for the strings, the rect and the
        // lists, and 0 for the two floats.
        String str2 = null;
        float f = 0.0f;
        float f2 = 0.0f;
        Rect rect = null;
        String str3 = null;
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id, while each
            // reader still gets the full header. For example, header 0x00080003 gives id 3, the
            // Point list.
            switch ((char) header) {
                case 1:
                    str2 = ParcelUtils.createString(parcel, header);
                    break;
                case 2:
                    rect = ParcelUtils.createParcelable(parcel, header, Rect.CREATOR);
                    break;
                case 3:
                    arrayList = ParcelUtils.createTypedList(parcel, header, Point.CREATOR);
                    break;
                case 4:
                    str3 = ParcelUtils.createString(parcel, header);
                    break;
                case 5:
                    arrayList2 = ParcelUtils.createTypedList(parcel, header, ShapeEntry.CREATOR);
                    break;
                case 6:
                    f = ParcelUtils.readFloat(parcel, header);
                    break;
                case 7:
                    f2 = ParcelUtils.readFloat(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 7 go to skipUnknownField rather than being read into a
                    // field.
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        // The constructor order differs from the id order: the floats (ids 6 and 7) come first,
        // then the rect, the two strings and the two lists.
        return new Shape(f, f2, rect, str2, str3, arrayList, arrayList2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Shape[i];
    }
}
