/*
 * Holds Compose snapshot state: a status code starting at -1, an empty label, a false flag and an
 * observable list of step items, so reads in composition recompose on change.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;

public final class SessionHolder2 {
    public final MutableState statusCode = SnapshotStateKt.mutableStateOf(-1, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState label = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState enabled = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final SnapshotStateList<AskToolProcessStepUi> callbacks = new SnapshotStateList<>();

    public SessionHolder2() {
        this(0);
    }

    /**
     * The int argument is ignored; both constructors give the same initial state.
     */
    public SessionHolder2(int i) {}
}
