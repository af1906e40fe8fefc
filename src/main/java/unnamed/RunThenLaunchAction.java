package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click action that first runs a given callback synchronously and then launches
 * ChatHistoryPinCoroutine in the captured scope for the captured session item.
 */
public final class RunThenLaunchAction implements Function0 {
    public final Function0 action;
    public final CoroutineScope scope;
    public final ChatHistoryState historyState;
    public final AgentSessionItemResponse item;

    public RunThenLaunchAction(Function0 thunkCallback, CoroutineScope coroutineScope, ChatHistoryState chatHistoryState, AgentSessionItemResponse agentSessionItemResponse) {
        this.action = thunkCallback;
        this.scope = coroutineScope;
        this.historyState = chatHistoryState;
        this.item = agentSessionItemResponse;
    }

    @Override
    public final Object invoke() {
        // The callback runs first. If it throws, the coroutine is never launched.
        this.action.invoke();
        // launch returns at once; the pin work runs later on the scope's dispatcher. The null
        // argument is the continuation, which launch supplies when it starts the coroutine.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatHistoryPinCoroutine(this.historyState, this.item, null));
        return Unit.INSTANCE;
    }
}
