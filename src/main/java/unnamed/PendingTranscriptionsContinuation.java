/*
 * Continuation object for NoteRepository2.pendingTranscriptions. On resume, it stores the incoming
 * result and sets the sign bit of labelBits, which tells the function it is resuming rather than
 * starting fresh. It then re-enters the function with this object and a null first argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {2032}, m = "pendingTranscriptions", v = 1)
public final class PendingTranscriptionsContinuation extends ContinuationImpl {
    public String key;

    public int labelBits;
    public Object result;
    public final NoteRepository2 repository;

    public PendingTranscriptionsContinuation(NoteRepository2 repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.pendingTranscriptions(null, this);
    }
}
