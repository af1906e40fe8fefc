/*
 * Continuation state for the suspending hasLocalNote call on AskChatState, holding the value that
 * the call resumes with.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskChatState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState", f = "AskChatState.kt", l = 1556, m = "hasLocalNote", v = 1)
public final class HasLocalNoteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AskChatState chatState;

    public HasLocalNoteContinuation(AskChatState askChatState, ContinuationImpl continuation) {
        super(continuation);
        this.chatState = askChatState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so hasLocalNote continues from its
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.chatState.hasLocalNote(null, this);
    }
}
