/*
 * Parcelable value object whose writeToParcel emits its six fields in order as numbered entries 1
 * to 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class y3d extends AbstractSafeParcelable {
    public static final Parcelable.Creator<y3d> CREATOR = new li30();
    public final nsr a;
    public final boolean b;
    public final boolean c;
    public final int[] d;
    public final int e;
    public final int[] f;

    public y3d(nsr a, boolean b, boolean c, int[] d, int e, int[] f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The int returned by p is kept and passed to q only after all six fields are written.
        int header = SafeParcelWriter.p(parcel, 20293);
        SafeParcelWriter.i(parcel, 1, this.a, flags);
        // Each scalar is preceded by an o call with its field number and 4, then written with
        // writeInt; true becomes 1, false 0.
        SafeParcelWriter.o(parcel, 2, 4);
        parcel.writeInt(this.b ? 1 : 0);
        SafeParcelWriter.o(parcel, 3, 4);
        parcel.writeInt(this.c ? 1 : 0);
        SafeParcelWriter.f(parcel, 4, this.d);
        SafeParcelWriter.o(parcel, 5, 4);
        parcel.writeInt(this.e);
        SafeParcelWriter.f(parcel, 6, this.f);
        SafeParcelWriter.q(parcel, header);
    }
}
