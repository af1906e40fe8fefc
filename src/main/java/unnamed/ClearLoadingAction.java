/*
 * Callback that sets the captured loading state to false and returns Unit on every call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearLoadingAction implements Function0 {
    public final ObservableState loadingState;

    public ClearLoadingAction(ObservableState mutableState) {
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke() {
        loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
