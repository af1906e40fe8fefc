package unnamed;

public final class PrepareContinuation extends bdd {
    public Object result;
    public int labelState;
    public AudioFilePreparationCoordinator.AudioFileEntry preparedRef;
    public AudioFilePreparationCoordinator.PrepRequest audioFileRef;
    public final AudioFilePreparationCoordinator coordinator;

    public PrepareContinuation(AudioFilePreparationCoordinator coordinator, bdd continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return coordinator.prepare(null, this);
    }
}
