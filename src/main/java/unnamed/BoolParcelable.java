/*
 * Android Parcelable carrying one boolean, compared by value and written as a single int field, 1
 * for true and 0 for false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BoolParcelable extends ZeroContentsParcelable 
{
	public static final Parcelable.Creator<BoolParcelable> CREATOR = new BoolParcelableCreator();
	public final boolean enabled;

	public BoolParcelable(boolean enabled)
	{
		Boolean bool = enabled;
		this.enabled = (Boolean)bool;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof BoolParcelable))
		{
			return false;
		}
		return this.enabled == ((BoolParcelable) obj).enabled;
	}

	@Override
	public final int hashCode() {
		Object[] objects = new Object[1];
		Boolean b1 = this.enabled;
		objects[0] = b1;
		return Arrays.hashCode(objects);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The int returned by p is passed back to q at the end, so every write for this object
		// must stay between those two calls.
		int i = ParcelWriter.p(parcel, 20293);
		boolean value = this.enabled;
		ParcelWriter.o(parcel, 1, 4);
		parcel.writeInt(value ? 1 : 0);
		ParcelWriter.q(parcel, i);
	}
}
