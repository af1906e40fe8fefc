/*
 * Suspended state for markFailed inside the note repository's memo transcription. It carries the
 * repository, transcription id and memo saved across suspension, plus the last result and resume
 * label. Only completion is a constructor argument, so repository is a mutable saved field.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.repository.NoteRepository",
        f = "NoteRepository.kt",
        l = {6044, 6058},
        m = "startMemoTranscription$markFailed",
        v = 1
)
public final class StartMemoTranscriptionContinuation extends ContinuationImpl {
    public NoteRepository repository;
    public String transcriptionId;
    public NoteRecord2 memo;
    public Object result;
    public int label;

    public StartMemoTranscriptionContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the sign bit to mark a resume. The lower bits still hold the suspension point.
        this.label |= 1 << 31;
        // Re-enters with nulls for the five leading arguments and this object as the continuation.
        return NoteRepository.startMemoTranscription$markFailed(null, null, null, null, null, this);
    }
}
