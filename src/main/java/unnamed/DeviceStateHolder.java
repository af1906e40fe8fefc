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
        sessionScope.getClass();
        this.sessionScope = sessionScope;
        this.store = store;
        this.selectedIdState = new SnapshotStateList<>();
        this.selectedNameState = new SnapshotStateList<>();
        this.connectionState = SnapshotStateKt.h(null);
        this.lastError = new SnapshotStateList<>();
        this.pendingState = SnapshotStateKt.h(null);
        this.progressState = SnapshotStateKt.h(null);
        this.readyState = SnapshotStateKt.h(null);
        this.channelHolder = new NoteEditorState2();
        this.queueHolder = new DialogState();
        this.countState = SnapshotStateKt.h(0L);
        this.cacheHolder = new DailyPlanLoader();
    }
}
