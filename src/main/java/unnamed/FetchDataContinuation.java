/*
 * Holds the suspended state of NoteEditorViewModel.fetchData between suspension and resumption; on
 * resume it records the result and calls fetchData again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorViewModel", f = "NoteEditorViewModel.kt", l = {139}, m = "fetchData", v = 1)
public final class FetchDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoteEditorViewModel owner;

    public FetchDataContinuation(NoteEditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label so fetchData can tell this call is a resumption of this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        NoteEditorViewModel owner = this.owner;
        return owner.fetchData(this);
    }
}
