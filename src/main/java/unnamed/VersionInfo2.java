/*
 * Parcelable value of four ints and a long, written as a headed block of numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfo2 extends ZeroContentsParcelable {
    public static final Parcelable.Creator<VersionInfo2> CREATOR = new ParcelableOffsetCreator();
    public final int major;
    public final int minor;
    public final int patch;
    public final int build;
    public final long timestamp;

    public VersionInfo2(int major, int minor, int patch, int build, long timestamp) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginHeader must reach endHeader after the last field, so every field
        // write sits between these two calls.
        int size = ParcelWriter.beginHeader(parcel, 20293);
        // Each field is written as id then byte size, 4 for an int and 8 for the long, so ids 1 to
        // 5 mark major, minor, patch, build and timestamp.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.minor);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.patch);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.build);
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.endHeader(parcel, size);
    }
}
