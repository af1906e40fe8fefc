/*
 * Handles submitted text for renaming a chat. The input is trimmed and, if anything remains, a
 * RenameChatCoroutine is launched in the captured scope with the view model, chat id, trimmed name
 * and context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class TextSubmitHandler implements Function1 {

    public final CoroutineScope scope;
    public final SidebarViewModel viewModel;
    public final String chatId;
    public final Context context;

    public TextSubmitHandler(CoroutineScope coroutineScope3, SidebarViewModel sidebarViewModel, String str, Context context) {
        this.scope = coroutineScope3;
        this.viewModel = sidebarViewModel;
        this.chatId = str;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        String string = (String) obj;
        String trimmed;
        // Null input is treated like an empty string, so null, "" and "   " all return without
        // launching anything, while "  Notes " launches with "Notes".
        if (string != null) {
            trimmed = StringUtils.trim(string).toString();
        } else {
            trimmed = null;
        }
        String name = trimmed == null ? "" : trimmed;
        if (name.length() == 0) {
            return Unit.INSTANCE;
        }
        CoroutineLauncher.launch(this.scope, null, null, new RenameChatCoroutine(this.viewModel, this.chatId, name, this.context, null), 3);
        return Unit.INSTANCE;
    }
}
