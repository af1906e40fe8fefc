package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.snapshots.Snapshot;

@SuppressLint("BanParcelableUsage")
public final class ParcelableIntValue extends FlagsValue implements Parcelable {

    public static final Parcelable.Creator<ParcelableIntValue> CREATOR = new Parcelable.Creator() {
        @Override
        public final ParcelableIntValue createFromParcel(Parcel parcel) {
            return new ParcelableIntValue(parcel.readInt());
        }
        @Override
        public final ParcelableIntValue[] newArray(int size) {
            return new ParcelableIntValue[size];
        }
    };

    public ParcelableIntValue(int value) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        FlagsValue.Record record = new FlagsValue.Record(snapshot.getId(), value);
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // behind the first, so the value is held under two snapshot ids.
        if (!(snapshot instanceof GlobalSnapshotImpl)) {
            record.next = new FlagsValue.Record(1L, value);
        }
        this.current = record;
    }

    @Override
    public final int describeContents(){
        // Zero means the parcelled form contains no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags){
        // The single int written here is read back by createFromParcel with readInt.
        dest.writeInt(this.getIntValue());
    }
}
