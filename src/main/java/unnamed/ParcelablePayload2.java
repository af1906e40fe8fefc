/*
 * Parcelable carrying six ints, a boolean and a string, written as numbered fields between a
 * header that ParcelWriter opens and closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload2 extends ZeroContentsParcelable {
    public static final Parcelable.Creator<ParcelablePayload2> CREATOR = new ParcelablePayloadCreator();
    public final boolean flag;
    public final int intValue1;
    public final int intValue2;
    public final int intValue3;
    public final int intValue4;
    public final int intValue5;
    public final int intValue6;
    public final String text;

    public ParcelablePayload2(int i, int i2, int i3, int i4, int i5, int i6, boolean z, String str) {
        this.intValue1 = i;
        this.intValue2 = i2;
        this.intValue3 = i3;
        this.intValue4 = i4;
        this.intValue5 = i5;
        this.intValue6 = i6;
        this.flag = z;
        this.text = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to finishHeader at the end, so every field write
        // must sit between these two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);

        // Each int gets a field header with its id and size 4 before the value; ids 1 to 6 map to
        // intValue1 to intValue6 in order.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.intValue1);

        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.intValue2);

        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.intValue3);

        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.intValue4);

        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.intValue5);

        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.intValue6);

        ParcelWriter.writeFieldHeader(parcel, 7, 4);
        // The boolean is stored as an int under id 7, 1 for true and 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);

        // The string goes under id 8 through writeStringField rather than a fixed-size header.
        ParcelWriter.writeStringField(parcel, 8, this.text);

        ParcelWriter.finishHeader(parcel, header);
    }
}
