/*
 * Resets one piece of UI state when invoked, with classId choosing how: 0 dismisses a
 * SnapshotState with both flags false, and any other id sets a MutableState to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction3 implements Function0 {

    public final int classId;
    public final Object target;

    /**
     * The target must match the type expected for the id, or invoke fails with ClassCastException.
     */
    public ResetAction3(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SnapshotState) obj).dismiss(false, false);
                return Unit.INSTANCE;
            default:
                ((MutableState) obj).setValue(false);
                return Unit.INSTANCE;
        }
    }
}
