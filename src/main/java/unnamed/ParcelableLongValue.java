/*
 * Snapshot-backed long state that can be parceled. The constructor creates the first state record
 * for the current snapshot. writeToParcel stores only the current value, and CREATOR reads it back
 * into a new instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.snapshots.Snapshot;

@SuppressLint("BanParcelableUsage")
public final class ParcelableLongValue extends SnapshotLongState implements Parcelable {
    public static final Parcelable.Creator<ParcelableLongValue> CREATOR = new Parcelable.Creator() {

        @Override
        public final Object createFromParcel(Parcel p0) {
            return new ParcelableLongValue(p0.readLong());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ParcelableLongValue[size];
        }
    };

    public ParcelableLongValue(long initialValue) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        SnapshotLongState.LongRecord current = new SnapshotLongState.LongRecord(snapshot.getId(), initialValue);
        // Outside the global snapshot, a second record with snapshot id 1 and the same initial
        // value is linked after the first.
        if (!(snapshot instanceof GlobalSnapshotImpl)) {
            current.next = new SnapshotLongState.LongRecord(1L, initialValue);
        }
        records = current;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getLongValue());
    }
}
