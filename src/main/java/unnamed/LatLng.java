/*
 * An immutable latitude/longitude pair that can be sent through a Parcel and is rebuilt by
 * DoublePairCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng extends ParcelBase {

    public static final Parcelable.Creator<LatLng> CREATOR = new DoublePairCreator();

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field goes out as a header with its id (1, 2) and size 8, then the double;
        // finishObjectHeader needs the start position from beginObjectHeader, so the two calls
        // must stay paired around the fields.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeDouble(this.latitude);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(this.longitude);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
