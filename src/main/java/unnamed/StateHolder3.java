package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateHolder3 {

    public final m8p stateA;
    public final m8p stateB;
    public final AtomicInteger requestCount;

    public StateHolder3() {
        stateA = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        stateB = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        requestCount = new AtomicInteger(0);
    }
}
