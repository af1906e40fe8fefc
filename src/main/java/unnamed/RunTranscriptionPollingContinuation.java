package unnamed;

/**
 * Saved state for runTranscriptionPolling. Both callbacks are kept across its two suspension
 * points.
 */
@u6e(
        c = "com.lorleto.prirelia.common.repository.NoteRepositoryKt",
        f = "NoteRepository.kt",
        l = {
                7586,
                7587,
        },
        m = "runTranscriptionPolling",
        v = 1
)
public final class RunTranscriptionPollingContinuation extends Continuation2 {
    public Object result;

    public int label;

    public SingleParamCallback firstChannel;

    public SingleParamCallback secondChannel;

    public RunTranscriptionPollingContinuation(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so the target function reuses this object instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return NoteRepositoryKt.runTranscriptionPolling(null, null, this);
    }
}
