/*
 * A Parcelable record of a name, a label and an integer code, written as a bracketed block of
 * numbered fields and read back through ProtocolDataCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends c9 {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR;
    public String name;
    public String label;
    public int code;
    static {
        CREATOR = (Parcelable.Creator)new ProtocolDataCreator();
    }

    public ParcelableRecord() {
        super();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // tw3.p and tw3.q bracket all writes using the returned position, with the strings as
        // fields 2 and 3 and the int as field 4.
        final int beginHeader = tw3.p(parcel, 20293);
        tw3.j(parcel, 2, this.name);
        tw3.j(parcel, 3, this.label);
        final int code = this.code;
        tw3.o(parcel, 4, 4);
        parcel.writeInt(code);
        tw3.q(parcel, beginHeader);
    }

    /**
     * The int argument is ignored, so the fields keep their defaults.
     */
    public ParcelableRecord(int i) {
    }
}
