/*
 * Callback that writes false to the shared MutableState each time it is invoked and returns Unit,
 * so code that reads that state sees the flag cleared.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction10 implements Function0 {
    public final MutableState state$delegate;

    public ResetFlagAction10(MutableState mutableState) {
        this.state$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
