package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that sets the captured boolean state to false, for example to close whatever that flag
 * shows.
 */
public final class ResetFlagAction4 implements Function0 {
    public final MutableState this$1;

    public ResetFlagAction4(MutableState mutableState) {
        this.this$1 = mutableState;
    }

    @Override
    public final Object invoke() {
        this.this$1.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
