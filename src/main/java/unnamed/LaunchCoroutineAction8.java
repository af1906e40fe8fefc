/*
 * A no-argument callback that builds a ChatHistoryDeleteCoroutine from the held chat-history state
 * and session item. It launches that coroutine in the held scope and returns at once, without
 * waiting for it to finish.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction8 implements Function0 {
    public final CoroutineScope scope;
    public final ChatHistoryState repository;
    public final AgentSessionItemResponse useCase;

    public LaunchCoroutineAction8(CoroutineScope coroutineScope3, ChatHistoryState chatHistoryState, AgentSessionItemResponse agentSessionItemResponse) {
        this.scope = coroutineScope3;
        this.repository = chatHistoryState;
        this.useCase = agentSessionItemResponse;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        ChatHistoryDeleteCoroutine chatHistoryDeleteCoroutine = new ChatHistoryDeleteCoroutine(this.repository, this.useCase, null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the body right away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, chatHistoryDeleteCoroutine);
        return NaturalInterval.UNIT;
    }
}
