package unnamed;

public final class RunThenLaunchAction implements ThunkCallback {
    public final ThunkCallback action;
    public final CoroutineScope3 scope;
    public final ChatHistoryState historyState;
    public final AgentSessionItemResponse item;

    public RunThenLaunchAction(ThunkCallback thunkCallback, CoroutineScope3 coroutineScope, ChatHistoryState chatHistoryState, AgentSessionItemResponse agentSessionItemResponse) {
        this.action = thunkCallback;
        this.scope = coroutineScope;
        this.historyState = chatHistoryState;
        this.item = agentSessionItemResponse;
    }

    @Override
    public final Object invoke() {
        // The wrapped action runs synchronously first. The pin coroutine is launched only after it
        // returns, and not at all if it throws.
        this.action.invoke();
        CoroutineLauncher4.launch(this.scope, null, null, new ChatHistoryPinCoroutine(this.historyState, this.item, null), 3);
        return UnitValue.UNIT;
    }
}
