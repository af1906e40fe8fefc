/*
 * Continuation object for the suspend request function that calls NoteEditorState2.resetAndAwait.
 * On resume, it stores the result and sets the top bit of labelBits so the call resumes rather
 * than restarts. It then passes placeholder arguments and this object back into resetAndAwait.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoEditorDialogState", f = "TodoActionSheet.kt", l = {176}, m = "request", v = 1)
public final class TodoEditorRequestContinuation extends ContinuationImpl {
    public Object result;
    public final NoteEditorState2 state;
    public int labelBits;

    public TodoEditorRequestContinuation(NoteEditorState2 state, ContinuationImpl continuation) {
        super(continuation);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.state.resetAndAwait(null, null, null, false, null, this);
    }
}
