package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class BooleanStates {
    public final MutableState trueState$delegate = SnapshotStateKt.of(Boolean.TRUE);
    public final MutableState falseState$delegate = SnapshotStateKt.of(Boolean.FALSE);
    public final MutableState nullState$delegate = SnapshotStateKt.of(null);
}
