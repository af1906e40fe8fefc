/*
 * Handles a submitted AskOutputItem. It clears a loading flag, then launches a coroutine in the
 * held scope that runs a ChatItemRefreshContinuation built from the item, the request loader and
 * the streaming flag. The callback returns Unit, so callers see only its side effects.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskOutputItem;
import com.lorleto.prirelia.common.ui.ask.ChatItemRefreshContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AskSubmitHandler implements Function1 {
    public final StateHolder loadingState;
    public final CoroutineScope coroutineScope;
    public final BillingItemLoader askRequest;
    public final boolean streaming;

    public AskSubmitHandler(final StateHolder loadingState, final CoroutineScope coroutineScope, final BillingItemLoader askRequest, final boolean streaming) {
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
        // Calling a method on the item throws NullPointerException for a null argument, so a null
        // never reaches the continuation.
        item.getClass();
        // The flag is cleared synchronously, before the coroutine is launched.
        this.loadingState.setValue(Boolean.FALSE);
        final ChatItemRefreshContinuation value = new ChatItemRefreshContinuation(item, this.askRequest, this.streaming, null);
        // The empty context adds nothing to the scope's own context, and the returned Job is
        // discarded.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, value);
        return Unit.INSTANCE;
    }
}
