/*
 * Holds the locals of continueLatestNoteSessionAfterListMiss (chat state, session, note id and the
 * found and missing callbacks) while it is suspended, and re-enters that function when the awaited
 * result arrives.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskChatHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatStateKt", f = "AskChatState.kt", l = {5177, 5179, 5184, 5186, 5190}, m = "continueLatestNoteSessionAfterListMiss", v = 1)
public final class ContinueLatestNoteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public AskChatState state;
    public AskChatSession chatState;
    public String noteId;
    public Function1 onFound;
    public Function1 onMissing;
    public ContinueLatestNoteContinuation(Continuation continuation) { super(continuation); }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so the function restores its locals
        // from this frame instead of using the null arguments passed below.
        this.label |= Integer.MIN_VALUE;
        return AskChatHelpers.continueLatestNoteSessionAfterListMiss(null, null, null, null, null, null, this);
    }
}
