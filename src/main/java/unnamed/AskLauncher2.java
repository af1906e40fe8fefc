package unnamed;

import com.lorleto.prirelia.common.ui.ask.SequentialRunner;

/**
 * Holds the scope, request and callback so that invoke can start work later.
 */
public final class AskLauncher2 implements ThunkCallback {
    public final SingleParamCallback callback;
    public final CoroutineScope3 scope;
    public final PositionSourceState request;

    public AskLauncher2(CoroutineScope3 coroutineScope, PositionSourceState positionSourceState, SingleParamCallback singleParamCallback) {
        this.scope = coroutineScope;
        this.request = positionSourceState;
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a fresh SequentialRunner from the same request and callback, so
        // repeated calls share no runner state.
        SequentialRunner sequentialRunner = new SequentialRunner(this.request, this.callback, null);
        CoroutineLauncher4.c(this.scope, null, null, sequentialRunner, 3);
        return UnitValue.UNIT;
    }
}
