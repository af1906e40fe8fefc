/*
 * Immutable Parcelable holding tracks, start and end metrics, a label, a zoom, a description and a
 * visibility flag. writeToParcel writes these as numbered fields 2 to 8 inside a header block. The
 * block's size is filled in once all fields are written, so any reader of the parcel must use the
 * same numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTrackData extends ZeroContentsParcelable {
    public static final Parcelable.Creator<ParcelableTrackData> CREATOR = new TrackDataCreator();
    public final ParcelableMetrics endPoint;
    public final String label;
    public final ParcelableMetrics startPoint;
    public final Track[] tracks;
    public final float zoom;
    public final String description;
    public final boolean visible;

    public ParcelableTrackData(Track[] trackArr, ParcelableMetrics parcelableMetrics, ParcelableMetrics parcelableMetrics2, String str, float f, String str2, boolean z) {
        this.tracks = trackArr;
        this.startPoint = parcelableMetrics;
        this.endPoint = parcelableMetrics2;
        this.label = str;
        this.zoom = f;
        this.description = str2;
        this.visible = z;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is needed by finishHeader to record the block size.
        int dataPosition = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeTypedArray(parcel, 2, this.tracks, i);
        ParcelWriter.writeParcelable(parcel, 3, this.startPoint, i);
        ParcelWriter.writeParcelable(parcel, 4, this.endPoint, i);
        ParcelWriter.writeString(parcel, 5, this.label);
        // Primitives get an explicit field start with size 4, because a float and an int each take
        // 4 bytes in a Parcel.
        ParcelWriter.writeFieldStart(parcel, 6, 4);
        parcel.writeFloat(this.zoom);
        ParcelWriter.writeString(parcel, 7, this.description);
        ParcelWriter.writeFieldStart(parcel, 8, 4);
        // The boolean is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(this.visible ? 1 : 0);
        // This must run after every field has been written, using the position from beginHeader.
        ParcelWriter.finishHeader(parcel, dataPosition);
    }
}
