package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for the suspending getLatestSessionIdBySourceId. On resume it keeps the result and
 * re-enters the repository method with itself, passing null for the other argument.
 */
@DebugMetadata(c="com.lorleto.prirelia.common.repository.NoteRepository", f="NoteRepository.kt", l=2179, m="getLatestSessionIdBySourceId", v=1)
public final class GetLatestSessionIdContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoteRepository repository;

    public GetLatestSessionIdContinuation(NoteRepository noteRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit on label marks the call as a resumption rather than a fresh invocation.
        this.label |= Integer.MIN_VALUE;
        return repository.getLatestSessionIdBySourceId(null, this);
    }
}
