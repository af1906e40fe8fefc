package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class BooleanStates {
    public final MutableState2 trueState$delegate = SnapshotStateKt.of(Boolean.TRUE);
    public final MutableState2 falseState$delegate = SnapshotStateKt.of(Boolean.FALSE);
    public final MutableState2 nullState$delegate = SnapshotStateKt.of(null);
}
