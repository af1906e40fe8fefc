/*
 * Continuation for the suspending publishTranscriptionNote call on a NoteRepository2. It keeps the
 * repository, the last resumed result and the saved state fields, so the call can pick up again
 * after it suspends.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendDebugInfo(
        c = "com.lorleto.prirelia.common.repository.NoteRepository",
        f = "NoteRepository.kt",
        l = {5919, 5919},
        m = "publishTranscriptionNote",
        v = 1
)
public final class PublishTranscriptionContinuation extends ContinuationImpl {
    public final NoteRepository2 repository;
    public int suspendFlags;
    public NoteStateFlow stateFlow;
    public Object result;

    public PublishTranscriptionContinuation(NoteRepository2 repository, ContinuationImpl parent) {
        super(parent);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so publishTranscriptionNote
        // continues from the saved state instead of starting afresh.
        this.suspendFlags |= Integer.MIN_VALUE;
        return repository.publishTranscriptionNote(null, this);
    }
}
