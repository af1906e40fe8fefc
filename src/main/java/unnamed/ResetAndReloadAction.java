/*
 * No-argument action that calls the first callback with false and then the second with the
 * captured event, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetAndReloadAction implements Function0 {
    public final Function1 onReset;
    public final Function1 onReload;
    public final Event state;

    public ResetAndReloadAction(Event event, Function1 singleParamCallback, Function1 singleParamCallback2) {
        this.onReset = singleParamCallback;
        this.onReload = singleParamCallback2;
        this.state = event;
    }

    @Override
    public final Object invoke() {
        // The two callbacks run in this order on every call; an exception from the first stops the
        // second.
        onReset.invoke(Boolean.valueOf(false));
        onReload.invoke(state);
        return Unit.INSTANCE;
    }
}
