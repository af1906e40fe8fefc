package unnamed;

@CoroutineDebugInfo(
        c = "com.lorleto.prirelia.common.repository.NoteRepository",
        f = "NoteRepository.kt",
        l = {6044, 6058},
        m = "startMemoTranscription$markFailed",
        v = 1
)
public final class StartMemoTranscriptionContinuation extends Continuation2 {
    public NoteRepository repository;
    public String transcriptionId;
    public NoteRecord2 memo;
    public Object result;
    public int label;

    public StartMemoTranscriptionContinuation(Continuation4 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= 1 << 31;
        return NoteRepository.startMemoTranscription$markFailed(null, null, null, null, null, this);
    }
}
