/*
 * When invoked, runs a prior callback and then opens an edit dialog that is given the item's
 * title. The dialog's result is wired to a RenameSessionCallback built from the coroutine scope,
 * the history state and the item.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogAction implements Function0 {
    public final Function0 action;

    public final Context context;
    public final AgentSessionItemResponse item;

    public final CoroutineScope callbacks;

    public final ChatHistoryState listener;

    public ShowDialogAction(AgentSessionItemResponse agentSessionItemResponse, ChatHistoryState chatHistoryState, CoroutineScope coroutineScope3, Function0 thunkCallback, Context context) {
        this.action = thunkCallback;
        this.context = context;
        this.item = agentSessionItemResponse;
        this.callbacks = coroutineScope3;
        this.listener = chatHistoryState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        // The wrapped action runs first, before any dialog work, and its return value is ignored.
        this.action.invoke();
        Context context = this.context;
        String string = context.getString(2132017253);
        // getClass() serves as a null check on the resource string and throws NullPointerException
        // if it is null.
        string.getClass();
        AgentSessionItemResponse agentSessionItemResponse = this.item;
        String title = agentSessionItemResponse.getTitle();
        // An item with no title passes an empty string, so the dialog never receives null for this
        // argument.
        if (title == null) {
            title = "";
        }
        String string2 = context.getString(2132017253);
        string2.getClass();
        // The same resource string fills both the second and the fourth argument, and the callback
        // receives the scope, state and item it works with.
        DialogUtils.showEditDialog(context, string, title, string2, new RenameSessionCallback(this.callbacks, this.listener, agentSessionItemResponse));
        return Unit.INSTANCE;
    }
}
