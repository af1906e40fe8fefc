package unnamed;

/**
 * Effect run for a chat history sheet action; it clears the selection for every action except
 * search.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatHistorySheetUIKt$ChatHistoryActionSheet$3$2$2$1", f = "AskChatHistorySheetUI.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ChatHistorySheetDismissEffect extends SuspendLambda2 implements Function2 {
    public final ChatHistoryAction action;
    public final ItemSelectionState sheetState;

    public ChatHistorySheetDismissEffect(final ChatHistoryAction action, final ItemSelectionState sheetState, final Continuation4<? super ChatHistorySheetDismissEffect> continuation) {
        super(2, (Continuation4)continuation);
        this.action = action;
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation4<UnitValue> create(final Object p1, final Continuation4<?> p2) {
        // Each launch gets its own instance carrying the same action and sheet state.
        return (Continuation4<UnitValue>)(Continuation4)new ChatHistorySheetDismissEffect(this.action, this.sheetState, (Continuation4)p2);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ChatHistorySheetDismissEffect) (Object) this.create((CoroutineScope3)p1, (Continuation4)p2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        // Search keeps the current selection; any other action deselects everything.
        if (this.action != ChatHistoryAction.SEARCH) {
            this.sheetState.setAllSelected(false);
        }
        return UnitValue.UNIT;
    }
}
