/*
 * Wraps a Bundle so it can travel in a Parcel, writing it as field 1 inside a header block.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends ZeroContentsParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleParcelableCreator();
    public final Bundle extras;

    public BundleParcelable(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader is given the position that beginHeader returned, so these two calls must
        // bracket every field write for this object.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
