/*
 * Parcelable value pairing a type parsed from a string with an algorithm parsed from an int. Parse
 * failures surface as IllegalArgumentException, and equality and hashing use both parts.
 * writeToParcel writes the literal "public-key" as field 2 and the algorithm's int as field 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class c2q extends ZeroContentsParcelable {
    public static final Parcelable.Creator<c2q> CREATOR = new tj10();
    public final w14 algorithm;
    public final e2q type;

    public c2q(String str, int i) {
        rqp.g(str);
        try {
            // The nested try blocks wrap each parser's own exception type, keeping it as the
            // cause.
            this.type = e2q.a(str);
            try {
                this.algorithm = w14.a(i);
            } catch (w14.a e) {
                throw new IllegalArgumentException(e);
            }
        } catch (e2q.a e2) {
            throw new IllegalArgumentException(e2);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof c2q)) {
            return false;
        }
        c2q other = (c2q) obj;
        return this.type.equals(other.type) && this.algorithm.equals(other.algorithm);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[]{this.type, this.algorithm});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = ParcelWriter.p(dest, 20293);
        // The fixed string is written in place of this.type.
        ParcelWriter.j(dest, 2, "public-key");
        ParcelWriter.g(dest, 3, this.algorithm.a.a());
        ParcelWriter.q(dest, beginObjectHeader);
    }
}
