/*
 * When invoked, runs the stored callback first, then builds four dialog strings from resources and
 * shows a confirmation dialog through DialogUtils with its defaults. The dialog action is a
 * LaunchCoroutineAction8 holding the scope, chat history state and session item; this call does
 * nothing with the item except hand it over.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ConfirmDialogThunk implements Function0 {
    public final Function0 callback;
    public final Context context;
    public final CoroutineScope scope;
    public final ChatHistoryState repository;
    public final AgentSessionItemResponse item;

    public ConfirmDialogThunk(AgentSessionItemResponse agentSessionItemResponse, ChatHistoryState chatHistoryState, CoroutineScope coroutineScope, Function0 thunkCallback, Context context) {
        this.callback = thunkCallback;
        this.context = context;
        this.scope = coroutineScope;
        this.repository = chatHistoryState;
        this.item = agentSessionItemResponse;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        String str = this.context.getString(2132019921);
        String str2 = this.context.getString(2132017677);
        // The second string is shown as-is and is also the format argument for the third.
        String str3 = ResourceText.format(2132018508, str2, this.context);
        String str4 = this.context.getString(2132018139);
        DialogUtils.showConfirmDialogWithDefaults(this.context, str, str2, str3, str4, new LaunchCoroutineAction8(this.scope, this.repository, this.item), null, 864);
        return Unit.INSTANCE;
    }
}
