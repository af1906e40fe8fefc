/*
 * A Parcelable wrapping one boolean that is compared and hashed by that value and written as a
 * single int field inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends ZeroContentsParcelable {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new BooleanParcelableCreator();
    public final boolean value;

    public BooleanParcelable(boolean z) {
        super();
        this.value = z;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not a BooleanParcelable is unequal, and so is null, because
        // instanceof is false for null.
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        return this.value == ((BooleanParcelable) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hashes only the boxed value, so instances that are equal get equal hashes.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is what finishObjectHeader needs, so the two calls must
        // bracket every field.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // Field 1 is written as 1 for true and 0 for false.
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
