/*
 * Float state holder that can be written to a Parcel and rebuilt from one. writeToParcel stores
 * the current float, and CREATOR reads one float back into a new instance. The constructor seeds
 * the record chain for the snapshot that is current at creation time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class FloatValueParcelable extends MutableFloatState implements Parcelable {
    // Android finds the Parcelable factory through this public static CREATOR field, so it must
    // keep this name.
    public static final Parcelable.Creator<FloatValueParcelable> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new FloatValueParcelable(parcel.readFloat());
        }

        @Override
        public final Object[] newArray(int i) {
            return new FloatValueParcelable[i];
        }
    };

    public FloatValueParcelable(float f) {
        StateSnapshot snapshot = SnapshotKt.currentSnapshot();
        // The first record is tagged with the current snapshot's id and holds the initial value.
        MutableFloatState.FloatStateRecord record = new MutableFloatState.FloatStateRecord(snapshot.getId(), f);
        // Outside the global snapshot, a second record is kept for snapshot id 1.
        if (!(snapshot instanceof GlobalStateSnapshot)) {
            record.next = new MutableFloatState.FloatStateRecord(1L, f);
        }
        this.head = record;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the current value is written and not the record chain, so a restored instance
        // starts with a new chain.
        parcel.writeFloat(getFloatValue());
    }
}
