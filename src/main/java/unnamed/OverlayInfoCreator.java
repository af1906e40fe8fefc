/*
 * Rebuilds OverlayInfo objects from a parcel written as tagged fields. It reads the object header
 * to learn where the object ends, then reads fields until that position. Each field id selects a
 * string, a Rect, a list of Points, a second string or a list of OverlayElement, and unknown ids
 * are skipped. Any field that is absent stays null in the result.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OverlayInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int w = ParcelReader.readHeader(parcel);
        String str = null;
        Rect rect = null;
        ArrayList arrayList = null;
        String str2 = null;
        ArrayList arrayList2 = null;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // Casting the header to char keeps only its low 16 bits as the field id, so a header
            // of 0x00080003 dispatches to case 3.
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    rect = ParcelReader.readParcelable(parcel, readInt, Rect.CREATOR);
                    break;
                case 3:
                    arrayList = ParcelReader.readTypedList(parcel, readInt, Point.CREATOR);
                    break;
                case 4:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    arrayList2 = ParcelReader.readTypedList(parcel, readInt, OverlayElement.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets a parcel that carries extra fields still be read.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        ParcelReader.ensureAtEnd(parcel, w);
        return new OverlayInfo(str, rect, arrayList, str2, arrayList2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new OverlayInfo[i];
    }
}
