/*
 * Groups two Compose boolean states, both starting false, with an atomic request counter that
 * starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class StateHolder3 {

    public final MutableState stateA;
    public final MutableState stateB;
    public final AtomicInteger requestCount;

    public StateHolder3() {
        // Structural equality means that writing an equal value does not count as a change.
        stateA = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        stateB = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        requestCount = new AtomicInteger(0);
    }
}
