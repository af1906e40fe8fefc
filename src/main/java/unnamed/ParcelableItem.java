/*
 * Parcelable holder of a title, a subtitle, two typed lists and an icon. It is written in
 * ParcelWriter's header format with numbered fields, and CREATOR supplies the matching reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableItem extends ParcelBase {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelableItemCreator();
    public String title;
    public String subtitle;
    public ArrayList entries;
    public ArrayList tags;
    public ItemIcon icon;

    public ParcelableItem() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The marker returned by beginHeader is passed back to finishHeader, so every field write
        // must happen between these two calls.
        int b = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.title);
        ParcelWriter.writeString(parcel, 2, this.subtitle);
        ParcelWriter.writeTypedList(parcel, 3, this.entries);
        ParcelWriter.writeTypedList(parcel, 4, this.tags);
        // The parcel flags are passed on to the icon's own write.
        ParcelWriter.writeParcelable(parcel, 5, this.icon, i);
        ParcelWriter.finishHeader(parcel, b);
    }

    /**
     * The int argument is unused; this builds an item with no fields set, like the no-argument
     * constructor.
     */
    public ParcelableItem(int unused) {
    }
}
