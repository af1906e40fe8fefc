/*
 * A no-argument callback whose kind chooses one of two actions on two objects given at
 * construction. Kind 0 looks up a RecordingIdentity in the RecordingService's store and returns
 * what the lookup gives. Any other kind asks a SidebarNavigator to present a StateAction built
 * from a MutableState, then returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingService;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredServiceAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredServiceAction(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // The two objects are cast only when invoked, so a kind that does not match the stored
        // objects fails here with ClassCastException.
        switch (i) {
            case 0: {
                RecordingService recordingService = (RecordingService) firstValue;
                RecordingIdentity title = (RecordingIdentity) secondValue;
                return recordingService.store().lookup(title);
            }
            default: {
                SidebarNavigator sidebarNavigator = (SidebarNavigator) firstValue;
                MutableState state = (MutableState) secondValue;
                sidebarNavigator.presentFromHost(new StateAction(1, state));
                return Unit.INSTANCE;
            }
        }
    }
}
