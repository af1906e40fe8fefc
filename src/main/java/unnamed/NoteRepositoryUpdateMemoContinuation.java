/*
 * Keeps the resume point of the NoteRepository.updateMemo coroutine, so that suspending call can
 * return to where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.lorleto.prirelia.common.repository.NoteRepository", f="NoteRepository.kt", l={3247, 3251, 3253}, m="updateMemo", v=1)
public final class NoteRepositoryUpdateMemoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoteRepository repository;

    public NoteRepositoryUpdateMemoContinuation(NoteRepository noteRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit tells updateMemo it is being resumed with this object and should not start
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateMemo(null, null, false, false, (ContinuationImpl)this);
    }
}
