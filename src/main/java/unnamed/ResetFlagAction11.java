/*
 * Callback that sets the flag's state to false on every call and returns Unit, so calling it again
 * has no further effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction11 implements Function0 {
    public final FlagState flag;

    public ResetFlagAction11(FlagState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
