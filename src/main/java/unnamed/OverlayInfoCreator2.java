/*
 * Rebuilds an OverlayInfo from a Parcel by reading tagged fields up to the end offset given by the
 * object header. The fields are a string, a Rect, a list of Points and two floats.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import android.graphics.Point;
import android.graphics.Rect;

public final class OverlayInfoCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        String text = null;
        ArrayList points = null;
        float firstValue = 0.0f;
        float secondValue = 0.0f;
        Rect rect = null;
        // Each field header carries its id in the low 16 bits (taken by the char cast), and the
        // order of fields does not matter; ids that never appear keep null or 0.0, and unknown ids
        // are skipped instead of failing.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    text = ParcelUtils.createString(parcel, header);
                    break;
                case 2:
                    rect = ParcelUtils.createParcelable(parcel, header, Rect.CREATOR);
                    break;
                case 3:
                    points = ParcelUtils.createTypedList(parcel, header, Point.CREATOR);
                    break;
                case 4:
                    firstValue = ParcelUtils.readFloat(parcel, header);
                    break;
                case 5:
                    secondValue = ParcelUtils.readFloat(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset from the header.
        ParcelUtils.ensureAtEnd(parcel, end);
        return new OverlayInfo(text, rect, points, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OverlayInfo[size];
    }
}
