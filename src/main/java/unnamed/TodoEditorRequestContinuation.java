package unnamed;

@SuspendMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoEditorDialogState", f = "TodoActionSheet.kt", l = {176}, m = "request", v = 1)
public final class TodoEditorRequestContinuation extends Continuation2 {
    public Object result;
    public final NoteEditorState2 state;
    public int labelBits;

    public TodoEditorRequestContinuation(NoteEditorState2 state, Continuation2 continuation) {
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
