/*
 * Rebuilds a ParcelableState from a field-tagged parcel. It reads the header to learn where the
 * data ends, then reads tagged fields up to that point. Field 2 becomes value, field 3 becomes
 * enabled, and any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int checkList = ParcelUtils.readHeader(in);
        int focusPos = 0;
        boolean descendants = false;
        while (in.dataPosition() < checkList) {
            int fieldId = in.readInt();
            // Casting to char keeps the low 16 bits as the field id, while the whole int goes to
            // the helpers.
            char readField = (char) fieldId;
            if (readField == 2) {
                focusPos = ParcelUtils.readInt(in, fieldId);
            } else if (readField == 3) {
                descendants = ParcelUtils.readBoolean(in, fieldId);
            } else {
                ParcelUtils.skipField(in, fieldId);
            }
        }
        // Fields absent from the parcel keep the defaults 0 and false, and a later duplicate
        // overwrites an earlier one.
        ParcelUtils.ensureAtEnd(in, checkList);
        ParcelableState state = new ParcelableState();
        state.value = focusPos;
        state.enabled = descendants;
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableState[size];
    }
}
