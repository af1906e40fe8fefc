/*
 * Parcelable link record with a name, url, description, mime type, position and two flags, written
 * as seven numbered fields inside one header. The constructor's argument order matches field
 * numbers 1 to 7, and CREATOR is the Parcelable.Creator Android uses to rebuild the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLinkData extends ZeroContentsParcelable {
    public final boolean isFlagged;
    public final boolean isPinned;
    public final String name;
    public final String url;
    public final String description;
    public final String mimeType;
    public final int position;

    public static final Parcelable.Creator<ParcelableLinkData> CREATOR = new ParcelableLinkDataCreator();

    public ParcelableLinkData(String str, String str2, String str3, boolean z, int i, String str4, boolean z2) {
        this.name = str;
        this.url = str2;
        this.description = str3;
        this.mimeType = str4;
        this.position = i;
        this.isFlagged = z;
        this.isPinned = z2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the header's position, which finishHeader needs in order to close
        // the header.
        int iBeginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeString(parcel, 2, this.url);
        ParcelWriter.writeString(parcel, 3, this.description);
        // Booleans and ints are written as a field header of size 4 followed by the int, with
        // booleans stored as 1 or 0.
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.isFlagged ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.position);
        // Values are identified by field number, not write order; mimeType is field 6, written
        // after position.
        ParcelWriter.writeString(parcel, 6, this.mimeType);
        ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeInt(this.isPinned ? 1 : 0);
        ParcelWriter.finishHeader(parcel, iBeginHeader);
    }
}
