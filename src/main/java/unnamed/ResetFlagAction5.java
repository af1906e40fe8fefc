/*
 * Zero-argument callback that sets the Boolean state held by an ActionCallback to false, whatever
 * its current value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction5 implements Function0 {
    public final ActionCallback flag;

    public ResetFlagAction5(ActionCallback flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        flag.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
