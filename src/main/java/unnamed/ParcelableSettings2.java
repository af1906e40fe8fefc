/*
 * Android Parcelable holding three version ints, width, height, density, an enabled flag and a
 * label. It writes them as one header-framed block of numbered fields, and CREATOR builds
 * instances back from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings2 extends ZeroContentsParcelable {
    public static final Parcelable.Creator<ParcelableSettings2> CREATOR = new ParcelableSettingsCreator();
    public int major;
    public int minor;
    public int patch;
    public int width;
    public int height;
    public int density;
    public boolean enabled;
    public String label;

    public ParcelableSettings2() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns a position that endHeader needs to close the block, so every field
        // must be written between the two calls.
        int x = ParcelWriter.beginHeader(out, 20293);
        int i = this.major;
        // Each int field is a header with its id, 2 to 7 here, and size 4, then the value; the
        // reading side must use the same ids.
        ParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeInt(i);
        int i2 = this.minor;
        ParcelWriter.writeFieldHeader(out, 3, 4);
        out.writeInt(i2);
        int i3 = this.patch;
        ParcelWriter.writeFieldHeader(out, 4, 4);
        out.writeInt(i3);
        int i4 = this.width;
        ParcelWriter.writeFieldHeader(out, 5, 4);
        out.writeInt(i4);
        int i5 = this.height;
        ParcelWriter.writeFieldHeader(out, 6, 4);
        out.writeInt(i5);
        int i6 = this.density;
        ParcelWriter.writeFieldHeader(out, 7, 4);
        out.writeInt(i6);
        // The boolean is stored as int 1 or 0 under id 8.
        int i7 = this.enabled ? 1 : 0;
        ParcelWriter.writeFieldHeader(out, 8, 4);
        out.writeInt(i7);
        // The label is written last, under id 9.
        ParcelWriter.writeString(out, 9, this.label);
        ParcelWriter.endHeader(out, x);
    }

    public ParcelableSettings2(int i) {
    }
}
