/*
 * Holds lists of items and links, written as one framed parcel object with the items at field 1
 * and the links at field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParcel extends ZeroContentsParcelable {
    public final List<ItemEntry> items;
    public final List<LinkEntry> links;

    public ItemListParcel(ArrayList items, ArrayList links) {
        // Null lists are replaced with empty ones, so writeToParcel never writes a null list.
        this.items = items == null ? new ArrayList<>() : items;
        this.links = links == null ? new ArrayList<>() : links;
    }

    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListParcelCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // beginObject returns the header position that endObject needs to close the frame.
        int start = ParcelWriter.beginObject(parcel, 20293);

        ParcelWriter.writeList(parcel, 1, this.items);

        ParcelWriter.writeList(parcel, 2, this.links);

        ParcelWriter.endObject(parcel, start);
    }
}
