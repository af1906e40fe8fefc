package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskOutputItem;
import com.lorleto.prirelia.common.ui.ask.ChatItemRefreshContinuation;

public final class AskSubmitHandler implements SingleParamCallback {
    public final StateHolder loadingState;
    public final CoroutineScope3 coroutineScope;
    public final BillingItemLoader askRequest;
    public final boolean streaming;

    public AskSubmitHandler(final StateHolder loadingState, final CoroutineScope3 coroutineScope, final BillingItemLoader askRequest, final boolean streaming) {
        this.loadingState = loadingState;
        this.coroutineScope = coroutineScope;
        this.askRequest = askRequest;
        this.streaming = streaming;
    }

    /**
     * Callback invocation.
     *
     */
    @Override
    public final Object invoke(final Object it) {
        final AskOutputItem item = (AskOutputItem)it;
        item.getClass();
        this.loadingState.setValue(Boolean.FALSE);
        final ChatItemRefreshContinuation value = new ChatItemRefreshContinuation(item, this.askRequest, this.streaming, null);
        CoroutineLauncher4.launch(this.coroutineScope, null, null, value, 3);
        return UnitValue.UNIT;
    }
}
