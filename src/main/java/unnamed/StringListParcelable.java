/*
 * Parcelable that holds a title and a list of strings, with a StringListParcelableCreator as
 * CREATOR. writeToParcel opens a header with p, writes title as field 1 and tags as field 2, then
 * passes the position p returned to q.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class StringListParcelable extends ParcelBase {
    public static final Parcelable.Creator<StringListParcelable> CREATOR = new StringListParcelableCreator();
    public final String title;
    public final List<String> tags;

    public StringListParcelable(String str, List<String> list) {
        this.title = str;
        this.tags = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.p(parcel, 20293);
        ParcelWriter.j(parcel, 1, this.title);
        ParcelWriter.n(parcel, 2, this.tags);
        ParcelWriter.q(parcel, headerPosition);
    }
}
