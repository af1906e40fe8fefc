/*
 * Parcelable record of five strings and two nested payloads, rebuilt through CREATOR. It is
 * written field by field as numbered entries between an object header and its closing call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecordInfo extends ParcelBase {
    public static final Parcelable.Creator<ParcelableRecordInfo> CREATOR = new ParcelableRecordInfoCreator();
    public final String id;
    public final String title;
    public final String description;
    public final String link;
    public final String thumbnail;
    public final ParcelablePayload2 primaryContent;
    public final ParcelablePayload2 secondaryContent;

    public ParcelableRecordInfo(String id, String title, String description, String link, String thumbnail, ParcelablePayload2 primaryContent, ParcelablePayload2 secondaryContent) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.link = link;
        this.thumbnail = thumbnail;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginObjectHeader must be passed to finishObjectHeader after the
        // last field; every write goes between the two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field numbers 1 to 7 label each value. The reading side must use the same numbers, so
        // renumbering changes the parcel format.
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.description);
        ParcelWriter.writeString(parcel, 4, this.link);
        ParcelWriter.writeString(parcel, 5, this.thumbnail);
        // The write flags passed in are forwarded to both nested payloads.
        ParcelWriter.writeParcelable(parcel, 6, this.primaryContent, i);
        ParcelWriter.writeParcelable(parcel, 7, this.secondaryContent, i);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
