/*
 * Coroutine state holder for the repository's getNotesRelatedToSpeaker suspend call, keeping the
 * notes list, iterator, index, latest result and label across suspensions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {4224, 4225}, m = "getNotesRelatedToSpeaker", v = 1)
public final class NotesRelatedToSpeakerContinuation extends ContinuationImpl {
    public final NoteRepository2 repository;
    public List notes;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    public NotesRelatedToSpeakerContinuation(NoteRepository2 noteRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as a resumption before the suspend function is
        // re-entered with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return repository.getNotesRelatedToSpeaker(null, null, this);
    }
}
