package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class FlagHolder4 {
    public final MutableState2 enabledState;
    public final MutableState2 pendingValue;

    /**
     * enabledState starts false and pendingValue starts null.
     */
    public FlagHolder4() {
        this.enabledState = SnapshotStateKt.newState(Boolean.FALSE);
        this.pendingValue = SnapshotStateKt.newState(null);
    }
}
