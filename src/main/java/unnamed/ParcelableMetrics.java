/*
 * Immutable holder of four int values and a float angle that writes itself to a Parcel through the
 * tw3 helpers, with CREATOR used for the reverse.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMetrics extends c9 {

    public static final Parcelable.Creator<ParcelableMetrics> CREATOR = new gl20();
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final float angle;

    public ParcelableMetrics(int left, int top, int width, int height, float angle) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by tw3.p is passed to tw3.q after the last field, so the two calls
        // bracket all the fields.
        int iP = tw3.p(parcel, 20293);
        // Each field is preceded by tw3.o with its id (2 to 6, in order) and 4; renumbering or
        // reordering them changes the written layout.
        tw3.o(parcel, 2, 4);
        parcel.writeInt(this.left);
        tw3.o(parcel, 3, 4);
        parcel.writeInt(this.top);
        tw3.o(parcel, 4, 4);
        parcel.writeInt(this.width);
        tw3.o(parcel, 5, 4);
        parcel.writeInt(this.height);
        tw3.o(parcel, 6, 4);
        parcel.writeFloat(this.angle);
        tw3.q(parcel, iP);
    }
}
