package unnamed;

import kotlin.collections.EmptyList;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class HistoryBuffer<T> {

    public final int capacity = 100;

    public final SnapshotStateList<T> primaryList;

    public final SnapshotStateList<T> secondaryList;

    public HistoryBuffer(int i) {
        // Both lists are separate instances, each starting with the same initial elements.
        SnapshotStateList primary = new SnapshotStateList<>();
        primary.addAll(EmptyList.INSTANCE);
        this.primaryList = primary;
        SnapshotStateList secondary = new SnapshotStateList<>();
        secondary.addAll(EmptyList.INSTANCE);
        this.secondaryList = secondary;
    }

}
