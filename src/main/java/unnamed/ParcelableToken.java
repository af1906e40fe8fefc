/*
 * A Parcelable wrapper for a non-null string. Equality and hashing depend only on that string, and
 * parcelling writes it as field 1 inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableToken extends ZeroContentsParcelable {
    public final String value;

    public ParcelableToken(String str) {
        // Rejecting null here is what allows equals and hashCode to dereference value without
        // checks.
        Preconditions5.checkNotNull(str);
        this.value = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableToken)) {
            return false;
        }
        ParcelableToken parcelableToken = (ParcelableToken) obj;
        return this.value.equals(parcelableToken.value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing a one-element array keeps hashCode consistent with equals, which compares only
        // value.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i10) {
        // The header returned by beginObject must be handed to endObject to close the object
        // around the string field.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.value);
        ParcelWriter.endObject(parcel, header);
    }

    /**
     * The Creator used to read tokens back from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableToken> CREATOR = new StringParcelCreator();
}
