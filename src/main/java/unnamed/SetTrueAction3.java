/*
 * A zero-argument callback that sets the wrapped observable state to true and returns Unit.
 * Repeated calls write true again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction3 implements Function0 {
    public final ObservableState flag;

    public SetTrueAction3(ObservableState mutableState) {
        this.flag = mutableState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
