/*
 * Parcelable holder for a float array that is written in a header-framed layout and rebuilt by
 * FloatArrayParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayParcelable extends ParcelBase {
    public static final Parcelable.Creator<FloatArrayParcelable> CREATOR = new FloatArrayParcelableCreator();
    public final float[] values;

    public FloatArrayParcelable(float[] fArr) {
        this.values = fArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The outer frame opens with the value 20293 and closes after the optional field, framing
        // everything this object writes.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        float[] fArr = this.values;
        // A null array writes no field 1, only the empty outer frame, so in the parcel a null
        // array cannot be told apart from a missing field.
        if (fArr != null) {
            int beginHeader2 = ParcelWriter.beginHeader(parcel, 1);
            parcel.writeFloatArray(fArr);
            ParcelWriter.endHeader(parcel, beginHeader2);
        }
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
