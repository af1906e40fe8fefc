/*
 * A Parcelable pair of an int code and a string label, written as a two-field object and restored
 * through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelledCode extends ZeroContentsParcelable {
    public static final Parcelable.Creator<LabelledCode> CREATOR = new LabelledCodeCreator();
    public final int code;
    public final String label;

    public LabelledCode(int i, String str) {
        this.code = i;
        this.label = str;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int iP = ParcelWriter.beginObject(out, 20293);
        // Field 1 gets a header with size 4, the byte length of the int written next. The label
        // then goes in as field 2.
        ParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(this.code);
        ParcelWriter.writeString(out, 2, this.label);
        ParcelWriter.finishObject(out, iP);
    }
}
