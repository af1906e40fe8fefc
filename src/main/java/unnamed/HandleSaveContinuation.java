/*
 * Continuation for the suspending handleSave function. It keeps the editor and template name
 * across a suspension. On resume it records the result, flags the label and calls handleSave again
 * with itself, so the call continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.app.common.ui.note.detail.editor.TemplateEditorActivityKt", f = "TemplateEditorActivity.kt", l = 320, m = "TemplateEditorPage$lambda$3$handleSave", v = 1)
public final class HandleSaveContinuation extends ContinuationImpl {
    public NoteEditor editor;
    public String templateName;
    public Object result;
    public int label;
    public HandleSaveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets handleSave recognise this object as its own resumed
        // continuation and reuse it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return TemplateEditorActivityKt.TemplateEditorPage$lambda$3$handleSave(false, false, null, null, this);
    }
}
