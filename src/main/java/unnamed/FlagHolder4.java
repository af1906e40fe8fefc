/*
 * Holds two Compose snapshot states, a boolean flag that starts false and a value slot that starts
 * null. Composables that read either one recompose when it is written.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class FlagHolder4 {
    public final MutableState enabledState;
    public final MutableState pendingValue;

    public FlagHolder4() {
        this.enabledState = SnapshotStateKt.newState(Boolean.FALSE);
        this.pendingValue = SnapshotStateKt.newState(null);
    }
}
