/*
 * Parcelable value with seven fields, written by writeToParcel under field ids 1 to 7 in
 * declaration order and recreated through CREATOR. The writes are bracketed by tw3.p and tw3.q,
 * which share the position p.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class sl10 extends c9 {
    public static final Parcelable.Creator<sl10> CREATOR = new xr10();
    public final an10 a;
    public final String b;
    public final String c;
    public final hn10[] d;
    public final im10[] e;
    public final String[] f;
    public final pi10[] g;
    
    /**
     * The arrays are stored by reference, so later changes to them show up in what is written.
     */
    public sl10(final an10 header, final String name, final String description, final hn10[] items, final im10[] types, final String[] tags, final pi10[] extras) {
        this.a = header;
        this.b = name;
        this.c = description;
        this.d = items;
        this.e = types;
        this.f = tags;
        this.g = extras;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value from tw3.p must reach tw3.q after the last field, so both calls enclose every
        // field write.
        final int p = tw3.p(parcel, 20293);
        tw3.i(parcel, 1, this.a, n);
        tw3.j(parcel, 2, this.b);
        tw3.j(parcel, 3, this.c);
        // Arrays d, e and g go through tw3.m with the caller's flags n; the string array f goes
        // through tw3.k.
        tw3.m(parcel, 4, this.d, n);
        tw3.m(parcel, 5, this.e, n);
        tw3.k(parcel, 6, this.f);
        tw3.m(parcel, 7, this.g, n);
        tw3.q(parcel, p);
    }
}
