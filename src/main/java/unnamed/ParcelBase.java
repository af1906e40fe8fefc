/*
 * Parcelable base whose describeContents always returns 0, declaring no special contents.
 */
package unnamed;

public abstract class ParcelBase implements ParcelableCompat {
    @Override
    public final int describeContents() {
        return 0;
    }

    public ParcelBase() {
    }
}
