/*
 * Continuation state for NoteViewModel.handleMergeNotes, keeping the latest result, the resume
 * label and a saved NoteRecord between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel", f = "NoteViewModel.kt", l = {1168, 1169}, m = "handleMergeNotes", v = 1)
public final class MergeNotesContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final NoteViewModel owner;
    public NoteRecord noteRepo;

    public MergeNotesContinuation(NoteViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as being resumed, letting handleMergeNotes
        // tell a resume from a fresh call and reuse this object.
        labelState |= Integer.MIN_VALUE;
        return owner.handleMergeNotes(null, this);
    }
}
