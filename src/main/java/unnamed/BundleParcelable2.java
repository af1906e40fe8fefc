/*
 * A Parcelable holding two ints and a Bundle, written as three numbered fields between an object
 * header that ParcelWriter opens and closes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable2 extends ZeroContentsParcelable {
    public static final Parcelable.Creator<BundleParcelable2> CREATOR = new BundleParcelable2Creator();
    public final int major;
    public final int minor;
    public final Bundle extras;

    public BundleParcelable2(int major, int minor, Bundle extras) {
        this.major = major;
        this.minor = minor;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Fields 1 and 2 are ints, and each is announced with a header of its id and a size of 4
        // before the value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.minor);
        // The bundle is field 3, written after both ints and before the header is closed.
        ParcelWriter.writeBundle(parcel, 3, this.extras);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
