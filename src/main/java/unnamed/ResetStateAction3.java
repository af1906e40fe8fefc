/*
 * Zero-argument action whose kind selects both the target type and the effect. Kind 0 sets a
 * MutableState to false. Any other kind treats the target as a RingConnectActivity and clears its
 * connectingState only while the activity reports that it is not connected.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction3 implements Function0 {
    public final int kind;
    public final Object target;

    public ResetStateAction3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // The target must match the kind, or the cast throws ClassCastException.
            case 0:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                RingConnectActivity activity = (RingConnectActivity) target;
                int defaultRequest = RingConnectActivity.DEFAULT_REQUEST;
                if (!activity.isConnected()) {
                    activity.connectingState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
