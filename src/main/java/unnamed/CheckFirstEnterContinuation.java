/*
 * Continuation for the suspending showAiDisclaimerIfNeeded call in NoteDetailComposeActivity. It
 * holds the activity, the strings saved across suspension points, the last result and the state
 * label, and on resume it re-enters that method with itself.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity", f = "NoteDetailComposeActivity.kt", l = {762, 765, 767}, m = "checkIfUserFirstEnterNote", v = 1)
public final class CheckFirstEnterContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public Object result;
    public int label;
    public final NoteDetailComposeActivity this$0;

    public CheckFirstEnterContinuation(NoteDetailComposeActivity noteDetailComposeActivity, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = noteDetailComposeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so the method reuses this object
        // instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return NoteDetailComposeActivity.showAiDisclaimerIfNeeded(this.this$0, this);
    }
}
