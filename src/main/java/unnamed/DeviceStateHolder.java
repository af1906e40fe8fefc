/*
 * Groups the observable state of a device session around a coroutine scope and a repository. It
 * holds Compose snapshot lists, single-value states and three helper objects, all built once in
 * the constructor. Because the fields are snapshot-backed, UI code that reads them recomposes when
 * they change.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class DeviceStateHolder {
    public final CoroutineScope sessionScope;
    public final DeviceRepository store;
    public final SnapshotStateList<Long> selectedIdState;
    public final SnapshotStateList<String> selectedNameState;
    public final MutableState connectionState;
    public final SnapshotStateList<String> lastError;
    public final MutableState pendingState;
    public final MutableState progressState;
    public final MutableState readyState;
    public final NoteEditorState2 channelHolder;
    public final DialogState queueHolder;
    public final MutableState countState;
    public final DailyPlanLoader cacheHolder;

    public DeviceStateHolder(CoroutineScope sessionScope, DeviceRepository store) {
        // A null scope fails here with NullPointerException before any field is set; store is not
        // checked.
        sessionScope.getClass();
        this.sessionScope = sessionScope;
        this.store = store;
        this.selectedIdState = new SnapshotStateList<>();
        this.selectedNameState = new SnapshotStateList<>();
        // Starts as null. Each mutableStateOf here uses structural equality, so writing a value
        // that equals() the current one does not notify readers.
        this.connectionState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.lastError = new SnapshotStateList<>();
        this.pendingState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.progressState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.readyState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.channelHolder = new NoteEditorState2();
        this.queueHolder = new DialogState();
        // countState is the only single-value state seeded with a non-null value, a boxed 0L, so
        // readers should expect a Long.
        this.countState = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
        this.cacheHolder = new DailyPlanLoader();
    }
}
