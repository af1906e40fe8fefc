package unnamed;

@SuspendDebugInfo(
        c = "com.lorleto.prirelia.common.repository.NoteRepository",
        f = "NoteRepository.kt",
        l = {5919, 5919},
        m = "publishTranscriptionNote",
        v = 1
)
public final class PublishTranscriptionContinuation extends Continuation2 {
    public final NoteRepository2 repository;
    public int suspendFlags;
    public NoteStateFlow stateFlow;
    public Object result;

    public PublishTranscriptionContinuation(NoteRepository2 repository, Continuation2 parent) {
        super(parent);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return repository.publishTranscriptionNote(null, this);
    }
}
