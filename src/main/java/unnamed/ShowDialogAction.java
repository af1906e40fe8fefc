package unnamed;

import android.content.Context;

public final class ShowDialogAction implements ThunkCallback {
    public final ThunkCallback action;

    public final Context context;
    public final AgentSessionItemResponse item;

    public final CoroutineScope3 callbacks;

    public final ChatHistoryState listener;

    public ShowDialogAction(AgentSessionItemResponse agentSessionItemResponse, ChatHistoryState chatHistoryState, CoroutineScope3 coroutineScope3, ThunkCallback thunkCallback, Context context) {
        this.action = thunkCallback;
        this.context = context;
        this.item = agentSessionItemResponse;
        this.callbacks = coroutineScope3;
        this.listener = chatHistoryState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        this.action.invoke();
        Context context = this.context;
        String string = context.getString(2132017253);
        string.getClass();
        AgentSessionItemResponse agentSessionItemResponse = this.item;
        String title = agentSessionItemResponse.getTitle();
        if (title == null) {
            title = "";
        }
        String string2 = context.getString(2132017253);
        string2.getClass();
        DialogUtils.showEditDialog(context, string, title, string2, new RenameSessionCallback(this.callbacks, this.listener, agentSessionItemResponse));
        return UnitValue.UNIT;
    }
}
