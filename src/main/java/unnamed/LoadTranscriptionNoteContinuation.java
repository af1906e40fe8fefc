/*
 * Kotlin coroutine continuation that keeps the state of one suspended loadTranscriptionNote call.
 * Its fields hold the local values that must survive between suspension points, and label records
 * where execution should resume.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {2056, 2058}, m = "loadTranscriptionNote", v = 1)
public final class LoadTranscriptionNoteContinuation extends ContinuationImpl {
    public Object result;
    public final NoteRepository2 repository;
    public NoteRecord transcription;
    public List notes;
    public NoteRecord dao;
    public NoteDatabase database;
    public int label;

    public LoadTranscriptionNoteContinuation(NoteRepository2 repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, then sets the sign bit of label so the resumed call sees it
        // was re-entered through this continuation. It calls back into the repository with a null
        // first argument, leaving this object to carry the state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadTranscriptionNote(null, this);
    }
}
