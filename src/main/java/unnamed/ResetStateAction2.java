/*
 * No-argument action that writes Boolean false into the MutableState it was built with and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public final MutableState state;

    public ResetStateAction2(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
