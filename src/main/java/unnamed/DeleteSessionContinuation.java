package unnamed;

@u6e(c = "com.lorleto.prirelia.common.ui.ask.ChatHistorySheetState", f = "AskChatHistorySheetUI.kt", l = {371, 375}, m = "deleteSession", v = 1)
public final class DeleteSessionContinuation extends Continuation2 {
    public String sessionId;
    public Object result;
    public int labelBits;
    public final ChatHistoryState chatSheetState;

    public DeleteSessionContinuation(ChatHistoryState chatSheetState, Continuation2 Continuation2) {
        super(Continuation2);
        this.chatSheetState = chatSheetState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        labelBits |= Integer.MIN_VALUE;
        return this.chatSheetState.deleteSession(null, this);
    }
}
