/*
 * Saved frame for the suspending runTranscriptionPolling function, which has two suspension
 * points. It keeps the resume label, the last result and two function values across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.repository.NoteRepositoryKt",
        f = "NoteRepository.kt",
        l = {
                7586,
                7587,
        },
        m = "runTranscriptionPolling",
        v = 1
)
public final class RunTranscriptionPollingContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    // First of the two callbacks held so they are still available after the coroutine resumes.
    public Function1 firstChannel;

    public Function1 secondChannel;

    public RunTranscriptionPollingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. The call passes null for both inputs, so the callbacks
        // must be restored from this frame.
        this.label |= Integer.MIN_VALUE;
        return NoteRepositoryKt.runTranscriptionPolling(null, null, this);
    }
}
