/*
 * Continuation for the suspending startNoteAudioTranscription function. On resume it stores the
 * result, marks the label and calls the function again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@ContinuationDebugInfo(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = 6211, m = "startNoteAudioTranscription", v = 1)
public final class NoteTranscriptionContinuation extends ContinuationImpl {
    public String transcriptionId;
    public Object result;
    public int label;
    public final NoteRepository2 repository;

    public NoteTranscriptionContinuation(NoteRepository2 noteRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, following the Kotlin coroutine
        // label convention.
        this.label |= Integer.MIN_VALUE;
        return NoteRepository2.startNoteAudioTranscription(this.repository, null, null, null, null, null, null, this);
    }
}
