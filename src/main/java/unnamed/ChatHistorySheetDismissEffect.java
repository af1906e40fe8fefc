/*
 * Coroutine body that clears every selection in the sheet state unless the chosen chat-history
 * action is SEARCH. create builds a fresh instance holding the same action and state for each
 * launch, and invoke builds one and runs it at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatHistorySheetUIKt$ChatHistoryActionSheet$3$2$2$1", f = "AskChatHistorySheetUI.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ChatHistorySheetDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatHistoryAction action;
    public final ItemSelectionState sheetState;

    public ChatHistorySheetDismissEffect(final ChatHistoryAction action, final ItemSelectionState sheetState, final Continuation<? super ChatHistorySheetDismissEffect> continuation) {
        super(2, (Continuation)continuation);
        this.action = action;
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation<Unit> create(final Object p1, final Continuation<?> p2) {
        return (Continuation<Unit>)(Continuation)new ChatHistorySheetDismissEffect(this.action, this.sheetState, (Continuation)p2);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ChatHistorySheetDismissEffect) (Object) this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // Rethrows a failure passed in on resume before any state is touched.
        ResultKt.throwOnFailure($result);
        // The body has no suspension point, so it finishes in one call and returns Unit; e.g. any
        // non-SEARCH action deselects all items immediately.
        if (this.action != ChatHistoryAction.SEARCH) {
            this.sheetState.setAllSelected(false);
        }
        return Unit.INSTANCE;
    }
}
