/*
 * Holds the resume state for a suspending chat-history refresh, keeping its progress in label and
 * the resumed value in result. On resume, invokeSuspend records the value, sets the sign bit of
 * label and re-enters owner.refreshHistory with this same object, so the refresh can pick up where
 * it suspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "fetchData", c = "com.lorleto.prirelia.common.ui.ask.ChatHistorySheetState", f = "AskChatHistorySheetUI.kt", l = {156, 168}, v = 1)
public final class FetchDataContinuation2 extends ContinuationImpl {

    public int label;

    public Object result;

    public final ChatHistoryState owner;

    public FetchDataContinuation2(
            ChatHistoryState owner,
            ContinuationImpl continuation) {

        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;

        label |= Integer.MIN_VALUE;

        return owner.refreshHistory(this);
    }
}
