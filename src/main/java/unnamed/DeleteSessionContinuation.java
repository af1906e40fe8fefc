/*
 * Keeps the state of a suspended deleteSession call on a chat-history state object so that the
 * call can be resumed later.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.ChatHistorySheetState", f = "AskChatHistorySheetUI.kt", l = {371, 375}, m = "deleteSession", v = 1)
public final class DeleteSessionContinuation extends ContinuationImpl {
    public String sessionId;
    public Object result;
    public int labelBits;
    public final ChatHistoryState chatSheetState;

    public DeleteSessionContinuation(ChatHistoryState chatSheetState, ContinuationImpl ContinuationImpl) {
        super(ContinuationImpl);
        this.chatSheetState = chatSheetState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of labelBits. It then re-enters
        // deleteSession with null as the first argument and this object as the continuation, and
        // returns whatever that call returns.
        labelBits |= Integer.MIN_VALUE;
        return this.chatSheetState.deleteSession(null, this);
    }
}
