/*
 * Parcelable holding one string, which writeToParcel writes as field 2 between the opening call
 * tw3.p and the closing call tw3.q; CREATOR is a p940.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelable extends c9 {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new p940();
    public final String text;

    public StringParcelable(String text) {
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int outerStart = tw3.p(dest, 20293);
        tw3.j(dest, 2, this.text);
        tw3.q(dest, outerStart);
    }
}
