/*
 * Captures the arguments of one chat history row menu so the composable can be called again with
 * them. Each invoke renders the menu in the given Composer and returns Unit, in the two-argument
 * Composer lambda shape Compose uses to restart a composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lorleto.prirelia.common.ui.ask.AskChatHistorySheetUIKt;

public final class ChatHistoryRowMenuAction implements Function2 {
    public final boolean pinned;
    public final AgentSessionItemResponse record;
    public final ChatHistoryState viewModel;
    public final CoroutineScope scope;
    public final Function0 onDismiss;

    public ChatHistoryRowMenuAction(boolean pinned, AgentSessionItemResponse record, ChatHistoryState viewModel, CoroutineScope scope, Function0 onDismiss, int i) {
        this.pinned = pinned;
        this.record = record;
        this.viewModel = viewModel;
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used. The changed flags passed to the row menu always come
        // from the fixed value 24577 through updateChangedFlags, so every call passes the same
        // flags.
        AskChatHistorySheetUIKt.ChatHistoryRowMenu(this.pinned, this.record, this.viewModel, this.scope, this.onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
