/*
 * Continuation for NoteEditorViewModel.handleUpdateMemoContent. It keeps the context, content,
 * note job, note id and timestamp across the function's suspension points, and when resumed it
 * calls the function again with itself and returns what that call returns.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorViewModel", f = "NoteEditorViewModel.kt", l = {377, 399, 401}, m = "handleUpdateMemoContent", v = 1)
public final class HandleUpdateMemoContentContinuation extends ContinuationImpl {
    public Context context;
    public String content;
    public Job note;
    public String noteId;
    public Object result;
    public final NoteEditorViewModel scope;
    public long timestamp;
    public int labelCount;

    public HandleUpdateMemoContentContinuation(NoteEditorViewModel scope, ContinuationImpl continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resumption, so the function continues from its saved label
        // instead of starting over.
        this.labelCount |= 0x80000000;
        return this.scope.handleUpdateMemoContent(null, this);
    }
}
