/*
 * Click callback that starts a ChatRecordClickCoroutine in the captured CoroutineScope and hands
 * it the click source, chat history state and session item.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction5 implements Function0 {
    public final CoroutineScope scope;
    public final ClickSource source;
    public final ChatHistoryState target;
    public final AgentSessionItemResponse config;

    public LaunchCoroutineAction5(CoroutineScope coroutineScope3, ClickSource clickSource, ChatHistoryState chatHistoryState, AgentSessionItemResponse agentSessionItemResponse) {
        scope = coroutineScope3;
        source = clickSource;
        target = chatHistoryState;
        config = agentSessionItemResponse;
    }

    @Override
    public final Object invoke() {
        // A fresh coroutine object is built on each invocation, so repeated clicks launch
        // independent coroutines.
        ChatRecordClickCoroutine coroutine = new ChatRecordClickCoroutine(source, target, config, null);
        // Empty extra context and the default start mode schedule the coroutine at once in the
        // scope's own context. invoke returns without waiting for it to finish.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
