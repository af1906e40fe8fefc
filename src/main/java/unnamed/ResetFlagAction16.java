/*
 * Action that clears the holder's pendingState flag by setting it to false, then returns Unit;
 * repeat calls leave the flag false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction16 implements Function0 {
    public final DeviceStateHolder state;

    public ResetFlagAction16(DeviceStateHolder state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.pendingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
