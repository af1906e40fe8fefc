/*
 * A no-argument callback that launches a ChatRecordActionCoroutine in the given scope for one chat
 * history item. It launches only when enabled is false and the item's id is not already in the
 * state's loadingIds, and it returns Unit in every case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GuardedLaunchAction implements Function0 {
    public GuardedLaunchAction(boolean enabled, ChatHistoryState chatHistoryState, AgentSessionItemResponse agentSessionItemResponse, CoroutineScope coroutineScope3, ChatActionHost host) {
        this.enabled = enabled;
        this.state = chatHistoryState;
        this.item = agentSessionItemResponse;
        this.scope = coroutineScope3;
        this.context = host;
    }

    public final boolean enabled;
    public final ChatHistoryState state;
    public final AgentSessionItemResponse item;
    public final CoroutineScope scope;
    public final ChatActionHost context;

    @Override
    public final Object invoke() {
        // When enabled is true nothing launches, whatever loadingIds holds; the loadingIds check
        // stops a second launch for an item that is already listed there.
        if (!this.enabled && !this.state.loadingIds.contains(this.item.getId())) {
            // The empty context adds nothing to the scope's own context, and the default start
            // schedules the coroutine at once.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatRecordActionCoroutine(this.context, this.state, this.item, null));
        }
        return Unit.INSTANCE;
    }
}
