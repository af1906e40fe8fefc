/*
 * Saves the suspended state of NoteDetailViewModel.checkIsMyPending. invokeSuspend stores the
 * result delivered on resumption and calls the method again with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state for NoteDetailViewModel.checkIsMyPending. */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.NoteDetailViewModel", f = "NoteDetailViewModel.kt", l = 645, m = "checkIsMyPending", v = 1)
public final class NoteDetailPendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoteDetailViewModel value;

    public NoteDetailPendingContinuation(NoteDetailViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.value = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells checkIsMyPending that this call resumes a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.value.checkIsMyPending(null, this);
    }
}
