package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Initial values: statusCode -1, label "", enabled false; callbacks starts with no entries.
 */
public final class SessionHolder2 {
    public final MutableState2 statusCode = SnapshotStateKt.mutableStateOf(-1);
    public final MutableState2 label = SnapshotStateKt.mutableStateOf("");
    public final MutableState2 enabled = SnapshotStateKt.mutableStateOf(false);
    public final SnapshotStateList<AskToolProcessStepUi> callbacks = new SnapshotStateList<>();

    public SessionHolder2() {
        this(0);
    }

    public SessionHolder2(int i) {}
}
