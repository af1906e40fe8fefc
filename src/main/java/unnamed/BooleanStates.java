/*
 * Holds three Compose snapshot states preset to true, false and null. Each uses structural
 * equality, so writing a value equal to the current one is not treated as a change.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class BooleanStates {
    public final MutableState trueState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState falseState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState nullState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
