/*
 * Parcelable holding a boolean flag and an int count, each written as a numbered field inside one
 * object frame.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagCountParcelable extends ZeroContentsParcelable {
    public static final Parcelable.Creator<FlagCountParcelable> CREATOR = new FlagCountCreator();
    public final int count;
    public final boolean flag;

    public FlagCountParcelable(boolean z, int i) {
        this.flag = z;
        this.count = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is kept and passed to finishObject, which closes the frame after
        // both fields.
        int p = ParcelWriter.beginObject(parcel, 20293);
        // The boolean is written as an int, 1 for true and 0 for false, under field id 1.
        int i2 = this.flag ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        int i3 = this.count;
        // The count follows as field id 2, so readers must expect the same ids.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(i3);
        ParcelWriter.finishObject(parcel, p);
    }
}
