/*
 * Callback that takes an AskConversationOutlineEntry, clears a boolean state, and launches a
 * ChatColumnRefreshContinuation in the held coroutine scope with the held channel and
 * force-refresh flag.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.ChatColumnRefreshContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

// 将状态置为 false 并启动刷新任务的回调.
public final class LoadingResetAction implements Function1 {
    public final MutableValue state;
    public final CoroutineScope scope;
    public final BillingItemLoader channel;
    public final boolean forceRefresh;
    
    public LoadingResetAction(
            MutableValue state,
            CoroutineScope scope,
            BillingItemLoader channel,
            boolean forceRefresh) {
        this.state = state;
        this.scope = scope;
        this.channel = channel;
        this.forceRefresh = forceRefresh;
    }
    
    @Override
    public Object invoke(Object p) {
        ((AskConversationOutlineEntry) p).getClass();
        
        // The cast above throws if p is not an entry, and getClass throws NullPointerException on
        // null; both happen before the state is touched.
        state.setValue(false);
        // The state is set to false before the refresh is launched, not when it finishes.
        ChatColumnRefreshContinuation continuation =
                new ChatColumnRefreshContinuation(((AskConversationOutlineEntry) p), channel, forceRefresh, null);
        CoroutineLauncher.launch(scope, null, null, continuation, 3);
        
        return Unit.INSTANCE;
    }
    
}
